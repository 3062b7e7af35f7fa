package com.lanvenix.ROBORunner;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
