package com.zalvatix.jiadian;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
