package com.sg.brironor.miad;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.sg.brironor.miad";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "xiaomi";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
  public static final String AD_NAME = "mi";
  public static final String APP_ID = "YOUR_APP_ID";
  public static final String BANNER_POS_ID = "YOUR_BANNER_POS_ID";
  public static final String CHANNEL_NAME = "xiaomi";
  public static final String INTERSTITIAL_POS_ID = "YOUR_INTERSTITIAL_POS_ID";
  public static final String MAIN_ACTIVITY = "com.mivomex.fx.DSiisoia";
  public static final String RWDVd_POS_ID = "YOUR_REWARDED_VIDEO_POS_ID";
  public static final String orientation = "landscape";
}
