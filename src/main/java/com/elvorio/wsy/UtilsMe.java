/*
 * Static helpers that keep app settings and per-user counters in one private SharedPreferences
 * file, and build image, crop and QR-code URLs for the chat server. Each stored value has a getter
 * and setter sharing one key. Every setter commits synchronously, and every getter falls back to a
 * fixed default when the key was never written. The URL builders chain: relative paths are
 * resolved against the resources base by getImgUrl or getUserBannerURL, then may be wrapped by
 * getImgCrop. Some methods combine stored values; isBlockUrl, for example, matches the stored
 * block list against the stored home page URL.
 */
package com.elvorio.wsy;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;

import org.selrivo.MyUtil;

/**
 * Holds no state of its own; every stored value is read or written through the Context passed in.
 */
public class UtilsMe {

    // 初始化存储
    public static void initStorage() {
        // mkdir creates only the last path element, so the parent directory must already exist; an
        // existing directory is left as it is.
        File f = new File(GlobalConst.CACHE_DIR);
        if (!f.exists())
            f.mkdir();

        f = new File(GlobalConst.DIR_TEMP);
        if (!f.exists())
            f.mkdir();
    }

    // 设置屏幕宽度
    public static void setScreenW(Context context, int nW) {
        // The width survives restarts; getScreenW returns 0 until this has been called, so callers
        // must handle a zero size.
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putInt("my_screen_w_", nW);
        editor.commit();
    }

    // 获取屏幕宽度
    public static int getScreenW(Context context) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        // 0 means no width has been stored yet.
        return _pref.getInt("my_screen_w_", 0);
    }

    // 设置屏幕高度
    public static void setScreenH(Context context, int nH) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putInt("my_screen_h_", nH);
        editor.commit();
    }

    // 获取屏幕高度
    public static int getScreenH(Context context) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        // 0 means no height has been stored yet.
        return _pref.getInt("my_screen_h_", 0);
    }


    /**
     * Only 0 and 1 map to labels; any other value yields an empty string rather than a default
     * label.
     */
    public static String getSex(Context context, int nType){
        if (nType == 0)
            return context.getResources().getString(R.string.label_nv);
        else if (nType == 1)
            return context.getResources().getString(R.string.label_nan);

        return  "";
    }

    /**
     * Unlike getSex, unknown values fall back to label_baomi, the same label as 0, so 5 and 0 both
     * return it.
     */
    public static String getMarryState(Context context, int nType){
        if (nType == 0)
            return context.getResources().getString(R.string.label_baomi);
        else if (nType == 1)
            return context.getResources().getString(R.string.label_danshen);
        else if (nType == 2)
            return context.getResources().getString(R.string.label_yihun);

        return  context.getResources().getString(R.string.label_baomi);
    }

    // 在用户列表中添加或删除用户
    public static void setMiantimoshiYonghu(Context context, long m_lIdx, boolean bAdd){
        // The list is a JSON array string of ids under one key. It is read, changed in memory and
        // written back whole; a missing key starts from an empty array.
        try{
            SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
            String strJsonUserList = _pref.getString("_miantiimoshi_user_list", "[]");
            JSONArray jArrUser = (JSONArray) JSONArray.parse(strJsonUserList);
            if (bAdd){
                boolean bFound = false;
                for (int i=0; i<jArrUser.size(); i++){
                    // getLongValue compares as long, so a stored 7 matches an m_lIdx of 7 whatever
                    // numeric type the parser produced.
                    if (m_lIdx == jArrUser.getLongValue(i)) {
                        bFound = true;
                        break;
                    }
                }
                // Adding is idempotent: an id already present is not appended a second time.
                if (!bFound)
                    jArrUser.add(m_lIdx);
            }
            else{
                for (int i=0; i<jArrUser.size(); i++){
                    if (m_lIdx == jArrUser.getLongValue(i)){
                        // Only the first match is removed, and the break ends the loop before the
                        // remaining indexes shift.
                        jArrUser.remove(i);
                        break;
                    }
                }
            }

            // This write runs even when nothing changed. If parsing or any earlier step throws,
            // the catch skips it and the stored list stays as it was.
            SharedPreferences.Editor editor = _pref.edit();
            editor.putString("_miantiimoshi_user_list", jArrUser.toJSONString());
            editor.commit();
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }

    // 用户是否在列表中
    public static boolean isSetMiantiFalseByUserIdx(Context context, long m_lIdx){
        // Returns false both when the id is absent and when the stored JSON cannot be parsed.
        boolean bFound = false;
        try{
            SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
            String strJsonUserList = _pref.getString("_miantiimoshi_user_list", "[]");
            JSONArray jArrUser = (JSONArray) JSONArray.parse(strJsonUserList);
            for (int i=0; i<jArrUser.size(); i++){
                if (m_lIdx == jArrUser.getLongValue(i)){
                    bFound = true;
                    break;
                }
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }

        return bFound;
    }

    // 获取图片地址
    public static String getImgUrl(String strFile){
        String strUrl = strFile;
        // indexOf finds the scheme anywhere in the string, not only as a prefix. Any string
        // without it gets the resources base prepended, so uploads/a.png becomes the base followed
        // by uploads/a.png.
        if (strUrl.indexOf("http://") < 0 && strUrl.indexOf("https://") < 0)
            strUrl = String.format("%s%s", "http://app.chatserver.example:80/YAChatManage/resources/", strUrl);
        return strUrl;
    }

    // 获取裁剪图片地址
    public static String getImgCrop(String strImgUrl, int nW, int nH){
        // A zero width or height turns cropping off, so getImgCrop(u, 0, 50) returns u unchanged.
        // Otherwise the source URL is placed in the url query parameter as it is.
        if (nW != 0 && nH != 0)
            return String.format("%s?url=%s&w=%d&h=%d", "http://app.chatserver.example:80/YAChatManage/clientAPI/getCropImage", strImgUrl, nW, nH);
        return strImgUrl;
    }

    // 获取裁剪图片地址
    public static String getImgCrop(String strImgUrl, int nType) {
        // Each size constant maps to a square crop of that size; a type matching none of them
        // returns strImgUrl unchanged.
        if (nType == GlobalConst.IMG_100)
            strImgUrl = String.format("%s?url=%s&w=%d&h=%d", "http://app.chatserver.example:80/YAChatManage/clientAPI/getCropImage", strImgUrl, 100, 100);
        else if (nType == GlobalConst.IMG_150)
            strImgUrl = String.format("%s?url=%s&w=%d&h=%d", "http://app.chatserver.example:80/YAChatManage/clientAPI/getCropImage", strImgUrl, 150, 150);
        else if (nType == GlobalConst.IMG_200)
            strImgUrl = String.format("%s?url=%s&w=%d&h=%d", "http://app.chatserver.example:80/YAChatManage/clientAPI/getCropImage", strImgUrl, 200, 200);
        else if (nType == GlobalConst.IMG_50)
            strImgUrl = String.format("%s?url=%s&w=%d&h=%d", "http://app.chatserver.example:80/YAChatManage/clientAPI/getCropImage", strImgUrl, 50, 50);
        else if (nType == GlobalConst.IMG_80)
            strImgUrl = String.format("%s?url=%s&w=%d&h=%d", "http://app.chatserver.example:80/YAChatManage/clientAPI/getCropImage", strImgUrl, 80, 80);
        return strImgUrl;
    }


    // 是否登录
    public static boolean isLogin(Context context){
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        // Stays false until setIsLogin(true) has been committed.
        return _pref.getBoolean("user_is_login", false);
    }

    // 设置登录
    public static void setIsLogin(Context context, boolean bFlag) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putBoolean("user_is_login", bFlag);
        editor.commit();
    }

    public static int getPinTaiMsgCount(Context context, long userId){
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        // The key carries the user id, so user 15 uses pingtai_msg_count15 and each user keeps a
        // separate counter; it is 0 when unset.
        return _pref.getInt("pingtai_msg_count"+userId, 0);
    }

    public static void setPinTaiMsgCount(Context context, long userId, int count){
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putInt("pingtai_msg_count"+userId, count);
        editor.commit();
    }

    public static String getPinTaiMsgContent(Context context, long userId){
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        // Uses the same per-user keying as the count; returns an empty string when unset.
        return _pref.getString("pingtai_msg_content"+userId, "");
    }

    public static void setPinTaiMsgContent(Context context, long userId, String content){
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putString("pingtai_msg_content"+userId, content);
        editor.commit();
    }

    // 用户头像
    public static String getUserImg(long lUserIdx, boolean bRefresh){
        String strUrl;
        // Without refresh the URL is fixed per user. With refresh, a ts query parameter carries
        // the MyUtil.getTodayTimestamp value, so the URL changes whenever that value does and a
        // cache keyed by URL fetches the image again.
        if (!bRefresh){
            strUrl = String.format("%suploads/user/%s/photo.png", "http://app.chatserver.example:80/YAChatManage/resources/", ""+lUserIdx);
        }
        else{
            long timestamp = MyUtil.getTodayTimestamp();
            strUrl = String.format("%suploads/user/%s/photo.png?ts=%s", "http://app.chatserver.example:80/YAChatManage/resources/", ""+lUserIdx, ""+timestamp);
        }

        return strUrl;
    }

    public static String getAdminImg(long lAdminIdx, boolean bRefresh){
        // Same refresh scheme as getUserImg, but under the manager folder with portrait.jpg.
        String strUrl;
        if (!bRefresh){
            strUrl = String.format("%suploads/manager/%s/portrait.jpg", "http://app.chatserver.example:80/YAChatManage/resources/", ""+lAdminIdx);
        }
        else{
            long timestamp = MyUtil.getTodayTimestamp();
            strUrl = String.format("%suploads/manager/%s/portrait.jpg?ts=%s", "http://app.chatserver.example:80/YAChatManage/resources/", ""+lAdminIdx, ""+timestamp);
        }

        return strUrl;
    }

    //用户原始头像
    public static String getUserImgRaw(long lUserIdx, boolean bRefresh){
        // Same refresh scheme as getUserImg, for photo_raw.png.
        String strUrl;
        if (!bRefresh){
            strUrl = String.format("%suploads/user/%s/photo_raw.png", "http://app.chatserver.example:80/YAChatManage/resources/", ""+lUserIdx);
        }
        else{
            long timestamp = MyUtil.getTodayTimestamp();
            strUrl = String.format("%suploads/user/%s/photo_raw.png?ts=%s", "http://app.chatserver.example:80/YAChatManage/resources/", ""+lUserIdx, ""+timestamp);
        }
        return strUrl;
    }

    //用户背景图片
    public static String getUserBannerURL(long lUserIdx, String strFilename){
        String strUrl = strFilename;
        // Full URLs are returned untouched. A bare file name goes under the user's portrait
        // folder, so user 9 with b.jpg gives the base plus uploads/user/9/portrait/b.jpg.
        if (strUrl.indexOf("http://") < 0 && strUrl.indexOf("https://") < 0)
            strUrl = String.format("%suploads/user/%s/portrait/%s", "http://app.chatserver.example:80/YAChatManage/resources/", ""+lUserIdx, strFilename);
        return strUrl;
    }

    public static String getUserBannerCrop(long lUserIdx, String strFilename){
        // Resolves the URL first, then wraps it in a fixed 750 by 410 crop; both sizes are
        // nonzero, so the crop is always applied.
        String strUrl = getUserBannerURL(lUserIdx, strFilename);
        strUrl = getImgCrop(strUrl, 750, 410);
        return strUrl;
    }

    public static String getUserPengyouquanBannerUrl(long lUserIdx, boolean bRefresh){
        // Same refresh scheme as getUserImg, for photo_action.png.
        String strUrl;
        if (!bRefresh){
            strUrl = String.format("%suploads/user/%s/photo_action.png", "http://app.chatserver.example:80/YAChatManage/resources/", ""+lUserIdx);
        }
        else{
            long timestamp = MyUtil.getTodayTimestamp();
            strUrl = String.format("%suploads/user/%s/photo_action.png?ts=%s", "http://app.chatserver.example:80/YAChatManage/resources/", ""+lUserIdx, ""+timestamp);
        }
        return strUrl;
    }

    // 群聊头像
    public static String getGroupImg(long lGroupIdx, int nType, boolean bRefresh){
        String strUrl;
        // nType becomes part of the folder name, so type 2 with group 7 gives
        // uploads/group2/group7.png.
        if (!bRefresh)
            strUrl = String.format("%suploads/group%d/group%s.png", "http://app.chatserver.example:80/YAChatManage/resources/", nType, ""+lGroupIdx);
        else{
            long timestamp = MyUtil.getTodayTimestamp();
            strUrl = String.format("%suploads/group%d/group%s.png?ts=%s", "http://app.chatserver.example:80/YAChatManage/resources/", nType, ""+lGroupIdx, ""+timestamp);
        }
        return strUrl;
    }

    // 二维码地址
    public static String getQrcodeUrl(int nKind, long lIdx){
        // Builds the same URL that myQRActivity builds by hand for kind 0; platformId is a fixed
        // literal.
        return String.format("%scheckQRCodeUrl?platformId=%s&kind=%d&idx=%s", "http://app.chatserver.example:80/YAChatManage/clientAPI/",
                "41", nKind, ""+lIdx);
    }

    // 平台聊天
    public static void setPingtaiAdminIdx(Context context, long lIdx){
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putLong("pingtai_admin_idx", lIdx);
        editor.commit();
    }


    public static long getPingtaiAdminIdx(Context context){
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        // Returns 0 when no admin idx has been stored.
        return _pref.getLong("pingtai_admin_idx", 0);
    }

    // 平台聊天 -- 老的idx
    public static void setPingtaiOldAdminIdx(Context context, long lIdx){
        // Kept under a key separate from the current admin idx, so both values can be held at
        // once.
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putLong("pingtai_old_admin_idx", lIdx);
        editor.commit();
    }

    public static long getPingtaiOldAdminIdx(Context context){
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        return _pref.getLong("pingtai_old_admin_idx", 0);
    }

    // 标签信息
    public static void setTabInfoJObj(Context context, String strInfo){
        // A null argument is ignored rather than clearing the key, so the previous value stays.
        if (strInfo != null) {
            SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = _pref.edit();
            editor.putString("tab_info_jsonobj_info", strInfo);
            editor.commit();
        }
    }

    public static String getTabInfoJObj(Context context){
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        return _pref.getString("tab_info_jsonobj_info", "{}");
    }

    // 公告信息
    public static void setGonggaoInfoJArr(Context context, String strInfo){
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putString("gonggao_info_json_info", strInfo);
        editor.commit();
    }

    public static String getGonggaoInfoJArr(Context context){
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        // getGonggaoImgUrl treats the {} default as no data.
        return _pref.getString("gonggao_info_json_info", "{}");
    }

    public static String getGonggaoImgUrl(Context context){
        String strImgUrl = "";
        try{
            String strJsonInfo = getGonggaoInfoJArr(context);
            // An empty or {} value yields an empty URL without any parsing.
            if (!strJsonInfo.equals("") && !strJsonInfo.equals("{}")){
                JSONObject jgonggao = JSONObject.parseObject(strJsonInfo);
                // A missing filePath gives null, which makes getImgUrl throw. That case and
                // malformed JSON both end in the empty catch, so the method returns an empty
                // string.
                String strRelativeBannerUrl = jgonggao.getString("filePath");
                strImgUrl = getImgUrl(strRelativeBannerUrl);
            }
        }
        catch(Exception e){}

        return strImgUrl;
    }

    public static String getGonggaoFilePath(boolean bLoading){
        // Both files live in DIR_TEMP; bLoading selects gonggao_loading.jpg instead of
        // gonggao.jpg.
        if (bLoading)
            return String.format("%s%s", GlobalConst.DIR_TEMP, "gonggao_loading.jpg");
        return String.format("%s%s", GlobalConst.DIR_TEMP, "gonggao.jpg");
    }

    // 需要屏蔽的菜单
    public static void setBlockMenu(Context context, String strInfo){
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putString("block_menu_info_json_info", strInfo);
        editor.commit();
    }

    public static String getBlockMenu(Context context){
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        // isBlockUrl reads this value as a semicolon-separated list.
        return _pref.getString("block_menu_info_json_info", "{}");
    }

    public static void setAppData(Context context, String strInfo){
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putString("appdata_json_info", strInfo);
        editor.commit();
    }

    public static String getAppData(Context context){
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        // Unlike the other JSON getters, this one defaults to an empty string.
        return _pref.getString("appdata_json_info", "");
    }

    public static boolean isBlockUrl(Context context){
        boolean bResult = false;
        try{
            String strBlockMenu = getBlockMenu(context);
            // Entries are split on semicolons and trimmed, and blank ones are skipped. A block
            // list of a; ;news with home URL x/news/1 returns true, because the URL contains news.
            String[] lstBlockMenu = strBlockMenu.split(";");
            String strSouyeUrl = getSouyePageUrl(context);
            for (int i=0; i<lstBlockMenu.length; i++){
                if (lstBlockMenu[i].trim().length() > 0 && strSouyeUrl.contains(lstBlockMenu[i].trim())) {
                    bResult = true;
                    break;
                }
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }

        return bResult;
    }

    public static void setXinpengyouBadge(Context context, int nCnt){
        // The three badge counters use separate keys and all default to 0.
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putInt("xinpengyou_badge_cnt", nCnt);
        editor.commit();
    }

    public static int getXinpengyouBadge(Context context){
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        return _pref.getInt("xinpengyou_badge_cnt", 0);
    }

    public static void setPengyouquanBadge(Context context, int nCnt){
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putInt("pengyouquan_badge_cnt", nCnt);
        editor.commit();
    }

    public static int getPengyouquanBadge(Context context){
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        return _pref.getInt("pengyouquan_badge_cnt", 0);
    }

    public static void setFaxianBadge(Context context, int nCnt){
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putInt("faxian_badge_cnt", nCnt);
        editor.commit();
    }

    public static int getFaxianBadge(Context context){
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        return _pref.getInt("faxian_badge_cnt", 0);
    }


    public static void setLanguage(Context context, String strInfo) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putString("_app_language", strInfo);
        editor.commit();
    }


    public static String getLanguage(Context context) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        // Defaults to zh when no language has been stored.
        return _pref.getString("_app_language", "zh");
    }

    //设置首页网址
    public static void setSouyePageUrl(Context context, String strUrl){
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putString("souye_page_url", strUrl);
        editor.commit();
    }


    public static String getSouyePageUrl(Context context) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        // Empty when unset; isBlockUrl then finds no match, because it only checks nonblank
        // entries.
        return _pref.getString("souye_page_url", "");
    }


}
