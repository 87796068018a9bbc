package com.rentazo.topappdreamers;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
