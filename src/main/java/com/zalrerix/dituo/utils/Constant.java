/*
 * Holds the client's fixed configuration: request url templates for the server API, category id
 * strings, SharedPreferences file and key names, limits for images, pages and countdowns, and
 * helpers that resolve and create cache directories. Most url templates start from app_url, which
 * carries device, system and version parameters. They embed lowercase placeholder tokens such as
 * pagetag, itemidtag or user__uid__tag, which callers swap for real values before a request;
 * ReplaceUserUtil fills the user__ tokens from stored login data. All fields are set once when the
 * class loads, so a derived string never sees later changes to what it was built from.
 */
package com.zalrerix.dituo.utils;

import android.content.Context;

import com.ralvenor.lrmutils.FileUtils.FileUtil;
import com.ralvenor.lrmutils.FileUtils.StorageUtil;
import com.ralvenor.lrmutils.OtherUtils.VersionUtil;
import com.ralvenor.lrmutils.UIUtils.UIUtils;

public class Constant
{
    public static final String appid = "1";
    private static final String app_url_base = "http://www.soilwater-data.example/api.php?";
    /**
     * The version is read through VersionUtil only once, at class load, so every url built on
     * app_url carries the version of the running build. The device type, system and system version
     * are fixed literals and are not read from the device.
     */
    private static final String app_url = app_url_base + "&devtype=" + "meizu" + "&system=" + "android" + "&systemversion=" + "5.0" + "&version=" + VersionUtil
            .getVersion(UIUtils.getContext());
    /**
     * Carries the devicetag and deviceToketag tokens, which the caller must replace before
     * sending.
     */
    private static final String app_url_device = app_url + "&device=devicetag&deviceToke=deviceToketag";
    private static final String app_url_with_user = app_url + "&mobile=user__mobile__tag&uid=user__uid__tag";
    private static final String app_url_with_mobile = app_url + "&mobile=user__mobile__tag";
    /**
     * PAGESIZE is declared further down, but it is a compile-time constant, so its value "20" is
     * inlined here instead of being read as null during class initialisation; if PAGESIZE stopped
     * being a constant, this line would see null.
     */
    private static final String app_url_page = app_url_with_user + "&pageindex=pagetag&pagenum=" + Constant.PAGESIZE;
    public static final String url_uploadFile_sound = app_url_with_user + "&c=ncontent&a=uploadSound&id=1";
    /**
     * A full literal url, so image uploads carry none of the device or version parameters that
     * app_url adds.
     */
    public static final String url_uploadFile_image = "http://www.soilwater-data.example/api.php?op=add_yaogan";
    public static final String url_verificationcode_info = "您的验证码是";
    public static final String url_test_devicetoken = "";
    public static final String url_login = app_url + "&op=get_login";
    public static final String url_register = app_url + "&op=add_app_user";
    public static final String url_findpwd = app_url + "&c=user&a=getPassword&mobile=mobiletag";
    public static final String url_editpwd = app_url + "&op=reset_password";
    public static final String url_userinfo_edit = app_url + "&op=update_userinfo&uid=uidtag&name=itemnametag";

    /**
     * The caller fills cidtag, keywordtag and pagetag; url_fp_gongzuodongtai fixes catid to 11 and
     * takes liuyutag, yewutag and shengfentag instead.
     */
    public static final String url_fp_list = app_url + "&op=get_news_list&catid=cidtag&keyword=keywordtag&page=pagetag";
    public static final String url_fp_gongzuodongtai = app_url + "&op=get_news_list&catid=11&liuyu=liuyutag&yewu=yewutag&shengfen=shengfentag&page=pagetag";
    public static final String url_details = app_url + "&op=get_news_content&catid=cidtag&id=itemidtag";
    public static final String url_details_jiejuefangan = app_url + "&op=get_page&catid=cidtag";
    public static final String url_details_shixi = app_url + "&op=get_zhao_content&catid=cidtag&id=itemidtag";
    public static final String url_fp_list_shixi = app_url + "&op=get_zhao_list&catid=29&keyword=keywordtag&page=pagetag";

    /**
     * ReplaceUserUtil.replaceUserTag fills the user__ tokens in these feedback urls, while
     * titletag and contenttag are left for the caller.
     */
    public static final String url_feedback = app_url + "&op=get_feedback&userid=user__uid__tag";
    public static final String url_feedback_add = app_url + "&op=add_feedback&userid=user__uid__tag&dataid=&username=user__username__tag&title=titletag&content=contenttag";
    public static final String url_feedback_del = app_url + "&op=del_feedback&dataid=1&userid=2";

    /**
     * itemidtag appears twice, as id and as dataid, so one String.replace call fills both.
     */
    public static final String url_shoucang = app_url + "&op=add_favorite&userid=user__uid__tag&username=user__username__tag&title=titletag&url=urltag&catid=catidtag&id=itemidtag&dataid=itemidtag";

    public static final String url_myshoucang_list = app_url + "&op=action_favorite&userid=user__uid__tag&action=select&page=pagetag";
    public static final String url_myshoucang_del = app_url + "&op=action_favorite&userid=user__uid__tag&action=del&id=itemidtag";

    public static final String url_version_check = app_url + "&op=get_versions";
    /**
     * These start from app_url_base rather than app_url, so they carry no device or version
     * parameters and op follows the question mark directly.
     */
    public static final String url_mycaiji_jieyi = app_url_base + "op=action_jybzk&action=select&userid=user__uid__tag&save_type=1&page=pagetag";
    public static final String url_mycaiji_caogao = app_url_base + "op=action_jybzk&action=select&userid=user__uid__tag&save_type=2";
    public static final String url_caiji_upload = app_url_base + "op=action_jybzk&action=add";
    public static final String url_caiji_upload_update = app_url_base + "op=action_jybzk&action=update";
    public static final String url_mycaiji_del = app_url_base + "op=action_jybzk&action=del&userid=user__uid__tag&id=idtag";

    /**
     * parentidtag and keyidtag take urltag_caiji_spinner_default_parentid and
     * urltag_caiji_spinner_default_keyid by default; the custom variant hard-codes the same keyid
     * 3360.
     */
    public static final String url_caiji_spinner = app_url + "&op=get_linkage&act=ajax_select&parent_id=parentidtag&keyid=keyidtag";
    public static final String url_caiji_spinner_custom = app_url + "&op=get_linkage&act=ajax_add&parent_id=parentidtag&keyid=3360&child=0&name=nametag&userid=uidtag";

    public static final String urltag_SNSFLAG_REGISTER = "0";
    public static final String urltag_SNSFLAG_FINDPWD = "1";

    public static final int SIZEAVATAR = 300;

    public static final String url_sns = "http://www.soilwater-data.example/api.php?op=ypzy_member_register&usernumber=mobiletag&verificode=randomtag";

    /**
     * Fixes catid to 31 and leaves only pagetag and keywordtag to fill.
     */
    public static final String url_zhiwutupu_search = app_url + "&op=get_news_list&catid=31&page=pagetag&keyword=keywordtag";
    public static final String urltag_fp_zhiwutupu_shuisheng = "82";
    public static final String urltag_fp_zhiwutupu_tengben = "81";
    public static final String urltag_fp_zhiwutupu_caoben = "38";
    public static final String urltag_fp_zhiwutupu_guanmu = "37";
    public static final String urltag_fp_zhiwutupu_qiaomu = "36";

    public static final String urltag_fp_jianceshebei_shuiliqinshi = "42";
    public static final String urltag_fp_jianceshebei_fengliqinshi = "43";
    public static final String urltag_fp_jianceshebei_zhongliqinshi = "44";
    public static final String urltag_fp_jianceshebei_dongrongqinshi = "45";
    public static final String urltag_fp_jianceshebei_tongyongshebei = "46";

    public static final String urltag_fp_jiejuefangan_shuitubaochi = "15";
    public static final String urltag_fp_jiejuefangan_zhuanyongwurenji = "16";
    public static final String urltag_fp_jiejuefangan_shengchanxiangmu = "17";
    public static final String urltag_fp_jiejuefangan_zhongdiangongcheng = "18";
    public static final String urltag_fp_jiejuefangan_quyushuitu = "19";
    public static final String urltag_fp_jiejuefangan_shuitubaochizixun = "20";
    public static final String urltag_fp_jiejuefangan_shuiliqinshi = "21";
    public static final String urltag_fp_jiejuefangan_yaoganxinxi = "22";

    public static final String urltag_fp_kejiqianyan_shuibaokeji = "23";
    public static final String urltag_fp_kejiqianyan_xinxijishu = "24";
    public static final String urltag_fp_kejiqianyan_keyanchengguo = "25";
    public static final String urltag_fp_kejiqianyan_guojishuibao = "26";

    public static final String urltag_fp_shujuziyuan_jichudili = "32";
    public static final String urltag_fp_shujuziyuan_shuibaozhuanti = "33";
    public static final String urltag_fp_shujuziyuan_hangyexiangguan = "34";
    public static final String urltag_fp_shujuziyuan_hongguanjingji = "118";

    public static final String urltag_fp_yaowenjianxun = "10";

    /**
     * lujing can be reassigned, but the mulu_ paths below copy its value at class load, so they
     * keep the old root after any later change.
     */
    public static String lujing = StorageUtil.getExternalRootPath();
    public static final String mulu_root = lujing + "/dituo/";
    public static final String mulu_file_cache = lujing + "/dituo/Cache/";
    public static final String mulu_lrmutils = lujing + "/lrmutils/";
    public static final String mulu_lrmutils_cache = lujing + "/lrmutils/Cache/";

    /**
     * With a Context, the path is StorageUtil's app cache path. With null, it falls back to a
     * dituo folder under the external root, joined with StorageUtil.getItalicLine(). In both cases
     * FileUtil.createFileDirectory is called on the path before it is returned.
     */
    public static String getRootCacheDir(Context context)
    {
        String cachePath = null;
        if (context == null)
        {
            cachePath = StorageUtil.getExternalRootPath() + StorageUtil.getItalicLine() + "dituo";
        }
        else
        {
            cachePath = StorageUtil.getAppCachePath(context);
        }

        FileUtil.createFileDirectory(cachePath);
        return cachePath;
    }

    /**
     * Follows the scheme of getRootCacheDir, with an audio folder appended to either root.
     */
    public static String getAudioCacheDir(Context context)
    {
        String cachePath = null;
        if (context == null)
        {
            cachePath = StorageUtil.getExternalRootPath() + StorageUtil.getItalicLine() + "dituo" + StorageUtil.getItalicLine() + "audio";
        }
        else
        {
            cachePath = StorageUtil.getAppCachePath(context) + StorageUtil.getItalicLine() + "audio";
        }

        FileUtil.createFileDirectory(cachePath);
        return cachePath;
    }

    /**
     * Follows the same scheme with a pic folder; ScreenShotUtil builds its screenshot file names
     * inside it.
     */
    public static String getPicCacheDir(Context context)
    {
        String cachePath = null;
        if (context == null)
        {
            cachePath = StorageUtil.getExternalRootPath() + StorageUtil.getItalicLine() + "dituo" + StorageUtil.getItalicLine() + "pic";
        }
        else
        {
            cachePath = StorageUtil.getAppCachePath(context) + StorageUtil.getItalicLine() + "pic";
        }

        FileUtil.createFileDirectory(cachePath);
        return cachePath;
    }

    // Keeps only ASCII letters and digits of the given name
    public static String formatUrl(String name)
    {
        StringBuffer formatName = new StringBuffer();
        // Each character is tested on its own, so for example "a-b_1 ?" becomes "ab1". An empty
        // name gives "", and a null name throws NullPointerException at name.length().
        for (int i = 0; i < name.length(); i++)
        {
            String str = String.valueOf(name.charAt(i));
            if (str.matches("^[A-Za-z0-9]+$"))
            {
                formatName.append(str);
            }
        }
        return formatName.toString();
    }


    public static final String PAGESIZE = "20";
    public static final int PAGEFIRST = 1;
    /**
     * Both operands are floats, so the result is about 0.667; with integer operands the division
     * would give 0.
     */
    public static final float maxImageWidthScaleScreenWidth = 30f / 45f;

    public static final int NUMSOCIALPOSTSENDPHOTOMAX = 4;
    public static final int NUMSOCIALPOSTLISTITEMIMAGEEACHLINE = 2;

    public static final int maxPicSize = 300;

    public static final int imageUploadQuality = 60;

    public static final int HEIGHTLUNBOVIEWPAGER = 153;
    public static final int NUMCoutDownAUDIOTotal = 60;
    public static final int NUMCoutDownTotal = 60;
    public static final int NUMCoutDownStep = 1;

    /**
     * 50 is the same figure as PositionCountUtil.RADIUS and the number in the ERRORDISTANCE text.
     */
    public static final int DISTANCEWITHFIRSTPIC = 50;

    public static final String audioPath = "";
    public static final String audioSuffix = ".mp3";

    public static final String ADDBUTTON = "addbutton";

    /**
     * ReplaceUserUtil reads login data from the SharedPreferences file with this name; the
     * share_isLogin_ strings below are keys inside it, and share_isLogin_name supplies
     * user__username__tag.
     */
    public static final String share_isLogin = "isLogin";
    public static final String share_isLogin_mobile = "mobile";
    public static final String share_isLogin_email = "email";
    public static final String share_isLogin_uid = "uid";
    public static final String share_isLogin_realname = "realname";
    public static final String share_isLogin_company = "company";
    public static final String share_isLogin_address = "address";
    public static final String share_isLogin_avatar = "avatar";
    public static final String share_isLogin_account = "account";
    public static final String share_isLogin_name = "name";

    public static final String share_SNS = "sns";
    public static final String share_SNS_register = "register";
    public static final String share_SNS_findpwd = "findpwd";

    public static final String share_isFirstStartApp = "isFirstStartApp";


    public static final String TAG_NET = "lrmnet";
    public static final String TAG_TOUCHEVENT = "lrmtouchevent";

    public static final String ERRORDISTANCE = "照片应与第一张照片的距离小于50米";
    public static final String NOLOCATION = "您选取的照片不包含位置信息";

    public static final String TAG_FENGEFU_CAIJI_IMAGEPATHS = "################";

    public static final String TAG_SCREENSHOT = "screenShot_";
    /**
     * These match save_type=1 in url_mycaiji_jieyi and save_type=2 in url_mycaiji_caogao.
     */
    public static final String urltag_caiji_upload_shenhe = "1";
    public static final String urltag_caiji_upload_caogao = "2";
    public static final String urltag_caiji_spinner_default_parentid = "0";
    public static final String urltag_caiji_spinner_default_keyid = "3360";
    public static final String urltag_caiji_spinner_default_keyid_quyu = "1";


}
