package ydk.core;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "ydk.core";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String YDK_CONFIG = "{\"desc\":\"自动生成android配置文件，不要编辑本文件！！！\",\"name\":\"cmapp\",\"packageName\":\"com.casicloud.cmss.cm\",\"displayName\":\"云端营销\",\"output\":\"android/app/src/main/assets\",\"bugly\":{\"appId\":\"YOUR_BUGLY_APP_ID\",\"appKey\":\"YOUR_BUGLY_APP_KEY\"},\"jpush\":{\"appKey\":\"YOUR_JPUSH_APP_KEY\",\"appSecret\":\"YOUR_JPUSH_APP_SECRET\"},\"share\":{\"redirectUrl\":\"http://www.portal.example/\",\"wechatAppKey\":\"YOUR_WECHAT_APP_KEY\",\"wechatAppSecret\":\"YOUR_WECHAT_APP_SECRET\",\"umengAppKey\":\"YOUR_UMENG_APP_KEY\",\"qqAppKey\":\"YOUR_QQ_APP_KEY\",\"qqAppSecret\":\"YOUR_QQ_APP_SECRET\"},\"crypto\":{\"aesKey\":\"YOUR_AES_KEY\"},\"appInfo\":{\"app_id\":\"YOUR_APP_ID\",\"client_id\":\"YOUR_CLIENT_ID\",\"client_secret\":\"YOUR_CLIENT_SECRET\",\"system_id\":\"YOUR_SYSTEM_ID\"},\"http\":{\"webBaseUrl\":\"http://www.portal.example\"},\"codePush\":{\"deploymentKey\":\"YOUR_CODEPUSH_DEPLOYMENT_KEY\"},\"env\":\"prod\"}";
}
