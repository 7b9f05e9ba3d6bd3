/*
 * Gathers the app-wide constants: server status codes and the JSON keys they arrive under, and
 * storage paths. It also holds endpoint addresses, built by appending a method name to one API
 * base, plus image size codes, intent extra keys, web page flags, broadcast action names and group
 * flags. String and int fields with constant initializers are compile-time constants copied into
 * every caller, so changing one means recompiling its users. ROOT_DIR and the paths built on it
 * are not constants; they are computed when the class is first initialized.
 */
package com.elvorio.wsy;

import android.os.Environment;

/**
 * 常量池
 */
@SuppressWarnings("unused")
public class GlobalConst {

	// 接口返回状态
	public static final String RESULT_OK = "1"; // 正常，成功
	/**
	 * Status codes are strings, not ints, so callers compare them with equals against the server's
	 * "result" value. RESULT_OK is "1", the same literal AboutUsActivity checks for success.
	 */
	public static final String RESULT_ERROR_PARAM = "-1"; // 传入的参数有问题
	public static final String RESULT_ERROR_DONGJIE = "-102"; // 账号／ip 被冻结
	public static final String RESULT_ERROR_BUCUNZAI = "-103"; // 不存在对应内容
	/**
	 * Only -104 promises a readable message, carried in the field named by _MSG.
	 */
	public static final String RESULT_ERROR_OTHER = "-104"; // 其他错误，如需要显示错误信息,返回值 为-104,用msg属性返回错误提示

	/**
	 * These key names match the "result" and "msg" fields AboutUsActivity reads, although that
	 * activity writes the keys as literals.
	 */
	public static final String _STATUS = "result";
	public static final String _MSG = "msg";

	public static final String PREFERENCE_NAME = "preference_wsy";

	/**
	 * Evaluated once at class initialization from the external storage directory. A later change
	 * in storage state is not picked up.
	 */
	public static final String ROOT_DIR = Environment.getExternalStorageDirectory().getAbsolutePath();
	/**
	 * The leading dot makes the cache folder hidden on most file browsers. DIR_TEMP ends with "/"
	 * so a file name can be appended directly.
	 */
	public static final String CACHE_DIR = ROOT_DIR + "/.wsy";
	public static final String DIR_TEMP = CACHE_DIR + "/temp/";

	// api 服务器地址，所有的API接口都在这里
	public static final String SERVER_API = "http://chat.example:80/YAChatManage/clientAPI/";
	// 端口域名地址
	public static final String SERVER_ADDR = "http://chat.example:80/";
	/**
	 * The resource and download addresses share SERVER_ADDR's host and port but repeat it as
	 * literals, so a host change must be made on each line.
	 */
	public static final String SERVER_RESOURCE = "http://chat.example:80/YAChatManage/resources/";
	public static final String URL_APP_DOWNLOAD = "http://chat.example:80/YAChatManage/App/download";
	/**
	 * Path segment with its trailing "/", the same segment that SERVER_API and SERVER_RESOURCE
	 * contain.
	 */
	public static final String YACHATMANAGE_VERSION = "YAChatManage/";

	// ///////////////////////////////////////////////////////////
	// API GROUP
	// ////////////////////////////////////////////////////////////////////////
	// APP数据api
	public static final String API_APPDATA_INFO = SERVER_API + "getAppDataInfo";
	// 管理员在线状态api
	public static final String API_PINGTAI_ZAIXIAN_STATE = SERVER_API + "checkAdminKehuTime";
	// 平台评论点赞api
	public static final String API_PINGTAI_PINGJIA = SERVER_API + "setPlatformZan";
	// 启动页公告api
	public static final String API_SPLASH_GONGGAO = SERVER_API + "getSplashInfo";

	// 二维码类型
	public static final int QRCORD_ANZHUO = 0;
	/**
	 * Together with QRCORD_ANZHUO at 0, the QR code types run from 0 to 4 with no gaps or repeats.
	 */
	public static final int QRCORD_PINGGUO = 1;
	public static final int QRCORD_WODE = 2;
	public static final int QRCORD_TUANDAI = 3;
	public static final int QRCORD_LIAOTIANSHI = 4;

	/**
	 * The list endpoint and the single-item endpoint differ only in method name; both hang off
	 * SERVER_API.
	 */
	public static final String API_TAB_LIST_INFO = SERVER_API + "getTabMenuList";
	public static final String API_TAB_INFO = SERVER_API + "getTabMenuInfo";

	// ///////////////////////////////////////////////////////////
	// 通讯类
	// ////////////////////////////////////////////////////////////////////////
	// 查询手机号对应的用户
	public static final String API_GET_MEMBER_BY_PHONE = SERVER_API + "getMemberByPhone";

	// ///////////////////////////////////////////////////////////
	// 基本信息类
	// 图片裁剪
	public static final String API_IMG_CROP = SERVER_API + "getCropImage";
	// 头像上传api
	public static final String API_USER_TOUXIANG = SERVER_API + "uploadUserImage";
	/**
	 * Two distinct upload methods: uploadUserImage for the avatar above and uploadUserPortrait
	 * here.
	 */
	public static final String API_USER_PORTRAIT = SERVER_API + "uploadUserPortrait";
	// 意见反馈
	public static final String API_PICTURE_UPLOAD = SERVER_API + "saveFeedBack";
	// 举报用户接口
	public static final String API_TOUSU_YONGHU = SERVER_API + "setUserReport";

	// ///////////////////////////////////////////////////////////
	// 用户信息类
	// 设置用户信息
	public static final String API_USER_INFO = SERVER_API + "setUserInfo";
	// 获取用户信息
	public static final String API_YONGHU_ZILIAO = SERVER_API + "getUserInfo";
	// 通知用户更新头像、电话号等；
	public static final String API_UPDATE_USERINFO_ONE = SERVER_API + "updateUserInfo";
	// 请求添加好友
	public static final String API_JIA_HAOYOU = SERVER_API + "requestAddMsgFriend";
	// 好友申请列表
	public static final String API_HAOYOU_SHENQING_LIEBIAO = SERVER_API + "requestMsgFriendList";
	// 好友列表
	public static final String API_HAOYOU_LIEBIAO = SERVER_API + "getMsgFriendList";
	// 删除好友
	public static final String API_SHANCHU_PENGYOU = SERVER_API + "removeMyMsgFriend";
	// 屏蔽好友
	public static final String API_YONGHU_PINGBI = SERVER_API + "setMsgFriendBlack";
	// 已屏蔽好友列表
	public static final String API_YIPINGBI_HAOYOU = SERVER_API + "getMsgFriendBlackList";
	// 不让他看我的朋友圈
	public static final String API_BURANGKAN_PENGYOUQUAN = SERVER_API + "setShowMeAction";
	// 通讯录匹配
	public static final String API_TONGXUNLU = SERVER_API + "getMemberFromPhoneNums";

	// ///////////////////////////////////////////////////////////
	// 团队类
	public static final String API_TUANDUI_CHUANGJIAN = SERVER_API + "makeGroup";
	/**
	 * Team endpoints use plain Friend/Group method names, while the friend and chat-group
	 * endpoints use MsgFriend/MsgGroup. getFriendList here is a different call from
	 * getMsgFriendList.
	 */
	public static final String API_TUANDUI_LIEBIAO = SERVER_API + "getFriendList";
	public static final String API_TUANDUI_QUN_LIEBIAO = SERVER_API + "getGroupContactList";
	public static final String API_TUANDUI_QUN_SHANCHU = SERVER_API + "deleteGroupContact";
	public static final String API_TUANDUI_YONGHU_PINGBI = SERVER_API + "setBlockFriend";
	public static final String API_TUANDUI_YONGHU_ZILIAO = SERVER_API + "getFriendInfo";
	public static final String API_YIPINGBI_TUANDAI_HAOYOU = SERVER_API + "getFriendBlockList";

	// ///////////////////////////////////////////////////////////
	// 群组类
	public static final String API_HAOYOUQUN_CHUANGJIAN = SERVER_API + "makeMsgGroup";
	/**
	 * Adding and removing members go through one endpoint per kind: addDelMsgGroupUser for chat
	 * groups and addDelGroupUser for teams.
	 */
	public static final String API_QUN_CHENGYUAN_LIEBIAO = SERVER_API + "getGroupMember";
	public static final String API_QUN_GONGGAO = SERVER_API + "setGroupNews";
	public static final String API_QUN_HAOYOU_CHENGYUAN_TIANJIA = SERVER_API + "addDelMsgGroupUser";
	public static final String API_QUN_JIESAN = SERVER_API + "dissolveGroup";
	public static final String API_QUN_LIEBIAO = SERVER_API + "getGroupList";
	public static final String API_QUN_MINGCHENG = SERVER_API + "setGroupName";
	public static final String API_QUN_TOUXIANG = SERVER_API + "uploadGroupIcon";
	public static final String API_QUN_TUANDUI_CHENGYUAN_TIANJIA = SERVER_API + "addDelGroupUser";
	public static final String API_QUN_TUICHU = SERVER_API + "outGroup";
	public static final String API_QUN_ZILIAO = SERVER_API + "getGroupInfo";

	// ///////////////////////////////////////////////////////////
	// 设置类
	// 设置隐藏手机号api
	public static final String API_YINCANG_SHOUJIHAO_4 = SERVER_API + "setPhoneHidden";
	// 发表朋友圈动态api
	public static final String API_PENGYOUQUN_FABU = SERVER_API + "createAction";
	// 获取朋友圈动态列表api
	public static final String API_PENGYOUQUN_LIEBIAO = SERVER_API + "getActionList";
	// 获取好友个人动态列表api
	public static final String API_PENGYOUQUN_GEREN = SERVER_API + "getMyActionList";
	// 获取朋友圈单条动态信息api
	public static final String API_PENGYOUQUN_XINGQING = SERVER_API + "getActionInfo";
	// 获取朋友圈指定动态下评论列表api
	public static final String API_PENGYOUQUN_ACTION = SERVER_API + "getCommentList";
	// 获取朋友圈指定动态下评论数量api
	public static final String API_PENGYOUQUN_ACTION_COUNT = SERVER_API + "getCommentCount";
	// 删除朋友圈动态api
	public static final String API_PENGYOUQUN_SHANCHU = SERVER_API + "removeAction";
	// 朋友圈点赞api
	public static final String API_PENGYOUQUN_ZAN = SERVER_API + "setActionLike";
	// 朋友圈评论api
	public static final String API_PENGYOUQUN_PINGLUN = SERVER_API + "setActionComment";
	// 朋友圈单张图上传api
	public static final String API_PENGYOUQUN_TUPIAN_SINGLE = SERVER_API + "uploadSingleImage";
	// 朋友圈多图上传api
	public static final String API_PENGYOUQUN_TUPIAN_MULTI = SERVER_API + "uploadMultiImage";
	// 直接删除草稿箱中的动态api
	public static final String API_PENGYOUQUN_ACTION_DELETE = SERVER_API + "deleteActionTemp";
	// 清空聊天记录
	public static final String API_LIAOTIAN_QINGKONG_FRIEND = SERVER_API + "setFriendChatNoAll";
	/**
	 * Clearing chat history has separate friend and group endpoints that differ only in method
	 * name.
	 */
	public static final String API_LIAOTIAN_QINGKONG_GROUP = SERVER_API + "setGroupChatNoAll";
	// 不看他朋友圈api
	public static final String API_BUKAN_PENGYOUQUAN = SERVER_API + "getMyActionBlackList";
	// 举报群接口
	public static final String API_TOUSU_QUN = SERVER_API + "setGroupReport";
	// 同意好友申请
	public static final String API_HAOYOU_SHENQING_TONGYI = SERVER_API + "permitAddMsgFriend";

	// ///////////////////////////////////////////////////////////
	// 设置用户备注
	public static final String API_BEIZHU_SHEZHI = SERVER_API + "setMsgFriendComment";
	/**
	 * 0 requests the original image; the other sizes are edge lengths in pixels per their notes.
	 */
	public static final int IMG_RAW = 0; // 获得原图
	public static final int IMG_50 = 50; // 获得缩略图
	public static final int IMG_80 = 80; // 获得缩略图
	public static final int IMG_100 = 100; // 长宽最长边100
	public static final int IMG_150 = 150; // 获得缩略图
	public static final int IMG_200 = 200; // 长宽最长边200
	/**
	 * Unlike the entries above, 10 is not described as an edge length but as the code for profile
	 * pages.
	 */
	public static final int IMG_USER_BANNER = 10; // 个人资料用

	/**
	 * 0 and 1 tell an image from a video wherever a media type int is passed.
	 */
	public static final int MEDIA_TYPE_IMAGE = 0;
	public static final int MEDIA_TYPE_VIDEO = 1;

	public static final int SLIDE_CYCLE_S = 5000; // 广告轮播时间

	/**
	 * Each intent key's value equals its name, so two keys never collide in one Intent's extras.
	 */
	public static final String IT_KEY_1 = "IT_KEY_1"; // intent关键字
	public static final String IT_KEY_2 = "IT_KEY_2"; // intent关键字
	public static final String IT_KEY_3 = "IT_KEY_3";
	public static final String IT_KEY_4 = "IT_KEY_4";
	public static final String IT_KEY_5 = "IT_KEY_5";
	/**
	 * The ITEM, ARRAY and IDX keys carry an object, a list and an index; sender and receiver must
	 * use the same key.
	 */
	public static final String IT_KEY_ITEM = "IT_KEY_ITEM"; // intent
															// 关键字,传一个item过来
	public static final String IT_KEY_ARRAY = "IT_KEY_ARRAY"; // intent 关键字,传一个
																// Array 过来
	public static final String IT_KEY_TYPE = "IT_KEY_TYPE"; // intent 关键字，传Type
															// 过来 此Type
															// 是各个页面自己的类型，供子页面用
	public static final String IT_KEY_RETURN_RESULT_TYPE = "IT_KEY_RETURN_RESULT_TYPE"; // intent
																							// 关键字，传Result
																							// 过来
	public static final String IT_KEY_FROME_TYPE = "IT_KEY_FROME_TYPE"; // intent
																		// 关键字，来源页面类型
	public static final String IT_KEY_PAGE_TYPE = "IT_KEY_PAGE_TYPE"; // intent
																		// 关键字，页面的名称
	public static final String IT_KEY_SUCAIKU_NOTIFY = "IT_KEY_SUCAIKU_NOTIFY";
	/**
	 * Chat-room search passes its search type under this key.
	 */
	public static final String IT_KEY_SEARCH_TYPE = "IT_KEY_SEARCH_TYPE"; // 聊天室搜索跳转时用的Key

	public static final String IT_KEY_IDX = "IT_KEY_IDX"; // intent 关键字,传一个 Idx
															// 过来

	public static final String WEB_TITLE = "web_title"; // 浏览器界面标题
	/**
	 * AboutUsActivity sets WEB_LOAD_URL to the link and sets the boolean flags WEB_IF_NOHOME
	 * (in-shop links only) and WEB_IF_HIDE_TOPRIGHT_ALL (every link).
	 */
	public static final String WEB_LOAD_URL = "web_load_url"; // 浏览器打开URL
	public static final String WEB_IF_NOHOME = "web_if_nohome"; // 浏览器没有主页信息
	public static final String WEB_IF_HIDE_TOPRIGHT_ALL = "web_if_hide_topright_all"; // 浏览器加载后隐藏所有右侧信息
	/**
	 * The text and picture variants hide parts of the top-right area, while the _ALL key above
	 * hides all of it.
	 */
	public static final String WEB_IF_HIDE_TOPRIGHT_TEXT = "web_if_hide_topright_text"; // 浏览器加载后隐藏右侧信息(文本图片)
	public static final String WEB_IF_HIDE_TOPRIGHT_PICTURE = "web_if_hide_topright_picture"; // 浏览器加载后隐藏右侧信息(图片)
	/**
	 * Shows the bottom menu bar on pages that are not the home page.
	 */
	public static final String WEB_IF_SHOW_BUTTOM_ALL = "web_if_show_buttom_all"; // 非首页显示底部菜单栏

	/**
	 * Paired keys for the address and the data passed back after a login from a web page.
	 */
	public static final String WEB_LOGINRETURN_URL = "login_return_url";
	public static final String WEB_LOGINRETURN_DATA = "login_return_data";

	// 分享内容
	public static final String WEB_SHARE_PT_CONTENT = "web_share_pt_content"; // 当前页面传过来的一些必要数据
	/**
	 * The share keys carry the page data, the picture and the platform name for a share action.
	 */
	public static final String WEB_SHARE_PT_PICTURE = "web_share_pt_picture"; // 分享图片
	public static final String WEB_FROM_PT = "web_from_pt"; // 平台名称

	// 广播 action
	public static final String BROADCAST_MSG_RECEIVE_ZAN = "com.elvorio.wsy.broadcast.receive_zan";
	/**
	 * Every action string starts with the package name plus ".broadcast.", which keeps them apart
	 * from other apps' actions. Senders and receivers must use the same constant.
	 */
	public static final String BROADCAST_MSG_RECEIVE_PINGLUN = "com.elvorio.wsy.broadcast.receive_pinglun";
	public static final String BROADCAST_PENGYOUQUAN_LIEBIAO_REFRESH = "com.elvorio.wsy.broadcast.pengyouquan_liebiao_refresh";
	public static final String BROADCAST_HAOYOU_LIEBIAO_REFRESH = "com.elvorio.wsy.broadcast.haoyou_liebiao_refresh";
	public static final String BROADCAST_PENGYOUQUAN_GEREN_LIEBIAO_REFRESH = "com.elvorio.wsy.broadcast.pengyouquan_geren_liebiao_refresh"; // 用户发布文章以后刷新
	public static final String BROADCAST_YONGHU_HAOYOU_PAGE_CLOSE = "com.elvorio.wsy.broadcast.yonghu_haoyou_page_close";
	public static final String BROADCAST_YONGHU_TUANDUI_PAGE_CLOSE = "com.elvorio.wsy.broadcast.yonghu_tuandui_page_close";
	public static final String BROADCAST_XINPENGYOU_SHENQING = "com.elvorio.wsy.broadcast.xinpengyou_shenqing"; // 收到新朋友的请求
	/**
	 * Sent when the web user changes, so open pages know to reload.
	 */
	public static final String BROADCAST_WEB_CHANGEUSER = "com.elvorio.wsy.broadcast.web_changeuser"; // 切换网页的用户，需要重新刷新页面
	public static final String BROADCAST_SUCAI_REFRESH = "com.elvorio.wsy.broadcast.sucai_refresh"; // 素材进行更新

	/**
	 * Platform id is kept as a string, ready to place straight into request parameters.
	 */
	public static final String platformId = "206";
	/**
	 * Ends with "redirect_url=", so whatever is appended becomes that query parameter's value.
	 */
	public static final String redirect_url = "http://shop.example/weixinpl/common_shop/jiushop/forward.php?redirect_url=";
	/**
	 * Its path matches the shop address AboutUsActivity hard-codes, but that activity builds its
	 * prefix from its own literal, not from this field.
	 */
	public static final String link_url = "http://shop.example/weixinpl/mshop/";
	// ///////群组专用，标记是我的群组还是我的团队
	public static final int GROUP_TUANDUI = 0;
	/**
	 * Group flag: 0 marks a team (GROUP_TUANDUI) and 1 marks a friend chat group.
	 */
	public static final int GROUP_HAOYOU = 1;
}
