/*
 * App-wide constant keys, limits and paths, grouped into nested interfaces for sharing, user
 * cache, news cache, settings and file locations. Each CACHE_SCHEMA value names a
 * SharedPreferences file, and the other keys in the same interface name entries inside it;
 * UserInfoCache shows this by opening an SPrefHelper on User.CACHE_SCHEMA and reading and writing
 * the other User keys there.
 */
package com.nordedor.app.contants;

/**
 * 存储常量
 */
public class BizConstants {

    public static final int MAX_TXT_CONTENT = 1000;

    public static final int MAX_SELECTED_IMG = 9;
    public static final int MAX_SELECTED_IMG_eight = 8;

    public static final String DATA_EXTRA = "data";
    public static final String TITLE_EXTRA = "title";
    public static final String HX_ID = "hxId";
    public static final String CLIENT_TYLE = "fjdx";

    public static final String FILE_UPLOAD_KEY = "fileUpload";
    /**
     * JSON object whose three fields ct, sKey and sData are all empty strings.
     */
    public static final String FILE_UPLOAD_EMPTY_DATA = "{\"ct\":\"\",\"sKey\":\"\",\"sData\":\"\"}";
    public static final String IMAGE_UPLOAD_DEF_FILE_NAME = "def_file_name";
    //60s  收验证码的时间限制
    public static final int MAX_LEFT_SECOND = 60;

    public static final String NEW_APK_PATH = "/apk";
    public static final String NEW_FILE_PATH = "/file";
    public static final String UPDATE_KEY = "zhdj";


    /**
     * 分享的Key
     */
    public interface Share {
        String SHARE_CONTENT = "content";       //分享的消息摘要
        String SHARE_TITLE = "title";       //分享的标题
        String SHARE_IMAGE = "imgUrl";      //分享的图片URL
        String SHARE_TYPE = "shareType";    //分享的类型
        String SHARE_ID = "id";             //生成的二维码指向博文或者新闻或者h5的id
        String SHARE_TYPE_BLOG = "WeboType";     //分享博文
        String SHARE_TYPE_NEWS = "NewsType";     //分享新闻
        String SHARE_TYPE_H5 = "H5Type";     //H5
    }

    /**
     * 用户个人信息
     */
    public interface User {

        /**
         * UserInfoCache opens its preferences file under this name, so every other User key here
         * is an entry inside that one file.
         */
        String CACHE_SCHEMA = "user_cache_schema";
        //用户基本信息缓存
        String USERINFO_CACHE = "user_info_cache";
        /**
         * UserInfoCache stores the FAQ URL string under this key.
         */
        String USER_CREDIT = "user_credit";
        //用户登录信息列表缓存
        String USER_LOGIN_INFO_LIST_CACHE = "user_login_info_list_cache";
        /**
         * UserInfoCache reads and writes the hxId passed to putHomeWindowId under this key.
         */
        String HOME_WINDOW_ID = "admin_hx_id";
        String USER_LOGIN_VERSION = "user_login_version";
    }

    /**
     * 新闻资讯部分
     */
    public interface News {
        /**
         * Names a separate preferences file, so News keys never collide with User or Setting keys
         * even when the strings match.
         */
        String CACHE_SCHEMA = "news_cache_schema";
        //新闻栏目缓存
        String NEWS_CATEGORY = "news_catrgory";
        //收藏的新闻信息
        String COLLECT_NEWS = "CT_NEWS";
    }

    /**
     * 基本设置部分
     */
    public interface Setting {
        /**
         * Same pattern as the other CACHE_SCHEMA values: the file name, with SHAKE, RING and
         * IS_NOT_FIRST_START as keys inside it.
         */
        String CACHE_SCHEMA = "setting_cache_schema";
        String SHAKE = "setting_shake";
        String RING = "setting_ring";
        String IS_NOT_FIRST_START = "is_not_first_start";
    }

    /**
     * 文件操作部分
     */
    public interface File {
        /**
         * Each of these paths ends with a slash, so a file name can be appended directly.
         */
        String SD_0 = "/storage/sdcard0/";
        String SD_1 = "/storage/sdcard1/";
        String SD_01 = "/sdcard/";

        String ALL_FILES = "/";
    }
}
