/*
 * Network address table: a debug flag, base hosts, relative API paths to be joined to a base host,
 * and full web page URLs built by prefixing WEB_IP. As interface members every field is implicitly
 * public static final, and each string made only from literals is a compile-time constant. A path
 * with a segment in braces, such as {user} or {contract_id}, is a template whose placeholder must
 * be replaced with a real id before the request is made.
 */
package com.jalvibex.passenger.application;

public interface NetValue {

    /**
     * Fixed to false in this table; it is separate from the other debug switches, so it only
     * matters to code that reads NetValue.DEBUG.
     */
    boolean DEBUG = false;

    /**
     * Ends in a slash, so each WEB_IP + "help/..." page link below joins with exactly one
     * separator; TRANSFER, for example, becomes this host followed by help/transfer/index.html.
     */
    String WEB_IP = "https://www.carpool.example/";
    /**
     * BASE and BASE_IP hold the same host, each with a trailing slash, so relative paths such as
     * api/notice_list can be appended directly.
     */
    String BASE = "https://t.carpool.example/";
    String BASE_IP = "https://t.carpool.example/";
    /**
     * Unlike the other base hosts it has no trailing slash, so a relative path joined to it needs
     * its own separator.
     */
    String SQ_BASE_IP = "https://dev-openapi.01zhuanche.com";
    /**
     * The image and file bases also end with a slash, so relative names can be appended directly.
     */
    String BASE_IMG = "https://image.carpool.example/";
    String BASE_LOCAL = "https://cdn.carpool.example/android/";

    /**
     * 修改内容
     */
    String MODIFY_PHONE_VERIFY = "api/changePhoneVerify";
    /**
     * {user} is the placeholder for the user id; the rest of the path is literal.
     */
    String MODIFY_USER = "api/users/{user}";
    String PA_TRANS_LIST = "api/pingan/account_log";
    String MATCH = "api/requirements/match";
    String GET_MOBILE = "api/machine_mobile";

    /**
     * Lives under the same api/requirements prefix as MATCH, NEARBY, PASSIVE and PUBLISH_ORDER.
     */
    String GET_LOCAL_PASSENGER = "api/requirements/search";

    String PUSH_GET_SETTING = "api/listen/get_setting";

    /**
     * ID认证
     */
    String ID_CARD_OCR_NEW = "api/credential/new_identity_card_ocr";

    /**
     * 获取城际线路详情
     */
    String LINE_PHONE = "api/v2/special/{special}";

    /**
     * 聊天消息列表
     */
    String GET_LEAVE_MESSAGE = "api/messages";

    /**
     * 消息列表
     */
    String NOTICE_LIST = "api/notice_list";

    /**
     * 消息详情
     */
    String NOTICE_DETAIL = "api/notice";

    /**
     * 获取城际拼车线路
     */
    String LINE_MATCH = "api/match_organization";
    /**
     * A versioned v2 path kept next to LINE_MATCH rather than replacing it, so each constant still
     * names its own path.
     */
    String LINE_MATCH2 = "api/v2/shift_match";
    String LINE_ACTIVE = "api/special_if_available";

    /**
     * 获取消息数量
     */
    String UNREAD_MESSAGE = "api/get_unread_message_num";
    /**
     * Counts undone requirements, a separate figure from the unread-message count in
     * UNREAD_MESSAGE.
     */
    String UNDO_ORDER_NUM = "api/undo_requirements_num";

    /**
     * 创建环信
     */
    String KEFU_REGISTER = "api/emchat_create_user";

    /**
     * 月账单---未开票列表
     */
    String BILL_LIST = "api/shouqi/uninvoiced/list";

    /**
     * 日志上传
     */
    String USER_START_LOG = "api/user_start_log";

    /**
     * 月账单---开票
     */
    String OPEN_BILL = "api/shouqi/invoice";

    /**
     * 急送久添加接口
     */
    String ORDER_EXPRESS = "api/order/passenger/express";

    /**
     * 月账单---已开票详情
     */
    String BILL_DETAIL = "api/shouqi/invoiced/detail";

    /**
     * 拼车添加接口
     */
    String ORDER_PASSENGER = "api/order/passenger/hitch";
    /**
     * Sibling of ORDER_PASSENGER and ORDER_EXPRESS under api/order/passenger; only the last
     * segment differs between the three order kinds.
     */
    String ORDER_LINE = "api/order/passenger/line";

    /**
     * 月账单---已开票列表
     */
    String BILL_LIST_HISTORY = "api/shouqi/invoiced/list";
    /**
     * Extends the api/shouqi/invoice stem of OPEN_BILL with /reopen.
     */
    String BILL_REOPEN = "api/shouqi/invoice/reopen";

    /**
     * 首汽 取消订单
     */
    String CALCEL_ORDER = "api/shouqi/cancel";

    /**
     * 首汽  司机位置
     */
    String GET_DRIVER_POSITION = "api/shouqi/driver_local";

    /**
     * 首汽 叫车
     */
    String CALL_CAR = "api/shouqi/call_car";

    /**
     * 首汽 获取团体定价
     */
    String PRICE_PLAN = "api/shouqi/group_fare_predict";

    String CAR_MODEL = "api/credential/get_car_info";

    /**
     * 支付宝银行卡校验
     */
    String CHECK_DC = "https://ccdcapi.alipay.com/validateAndCacheCardInfo.json";

    /**
     * 订单详情
     */
    String ORDER_DETAIL = "api/shouqi/order/detail";

    /**
     * 订单评论
     */
    String SQ_ORDER_COMMENT = "api/shouqi/order/evaluate";

    /**
     * 提价结算
     */
    String SQ_PAY_AGAIN = "api/shouqi/extra_cost";

    /**
     * 检查是否需要预付费
     */
    String SQ_NEED_PREPAY = "api/shouqi/need_prepay";
    String IS_OPEN = "api/shouqi/city/is_open";

    /**
     * 预付费
     */
    String SQ_PREPAY = "api/shouqi/prepay";
    /**
     * 支付
     */
    String SQ_ORDER_PAY = "api/shouqi/order/pay";
    /**
     * 获取未支付订单
     */
    String UNPAY_ORDER = "api/shouqi/unpaid/order";
    /**
     * 获取第三方支付参数
     */
    String PAY_SIGN = "api/contract/new_pay";
    /**
     * Returns a list of payment entries, while PAY_SIGN fetches the parameters for a single
     * third-party payment.
     */
    String PAY_LIST = "api/new_pay_list";
    /**
     * 获取对应费率
     */
    String GET_PAY_FEE = "api/contract/get_pay_fee";

    /**
     * 预付费叫车
     */

    String SQ_PREPAY_CALL_CAR = "api/shouqi/prepay_call_car";

    String ACTION_LIST = "api/actions/list";

    /**
     * 获取旅游地点
     */
    String RECOMMENDED_DESTINATIONS = "api/v2/recommended_destinations";

    /**
     * 登录2
     */
    String LOGIN_2 = "oauth/token";
    /**
     * b端绑定
     */
    String scan_login = "api/wecar/bind";

    /**
     * 获取余额
     */
    String GET_BALANCE = "api/pingan/get_balance";

    /**
     * 发送修改电话号码
     */
    String SMS_VERIFY = "api/smsVerify";

    String IF_AVAILABLE = "api/if_available";

    /**
     * The first of the WEB_IP-prefixed page links; these are full URLs and must not be joined to
     * BASE.
     */
    String TRANSFER = WEB_IP + "help/transfer/index.html";

    /**
     * 邀请新用户
     */
    String INVITE = WEB_IP + "activity/juneInvite/index.html";

    /**
     * pk币
     */
    String PK_COIN = WEB_IP + "activity/pkCoin/index.html?user_id=";

    /**
     * 帮助中心
     */
    String HELPER_CENTER_IOS = WEB_IP + "help/center/index.html";

    /**
     * app帮助
     */
    String APP_RULE = WEB_IP + "help/manual/index.html";

    /**
     * Contact values rather than request paths; the phone number is kept as a String, so it is
     * never parsed as a number.
     */
    String CONTACT_PHONE = "4000000000";
    String CONTACT_EMAIL = "service@carpool.example";

    String WITHDRAW = "api/account";//提现接口
    String AUTO_PUBLISH = "api/auto_requiment";//添加自动发单
    /**
     * Same resource as AUTO_PUBLISH with {auto_requirement_id} appended, so create and modify
     * differ only by the trailing id; both keep the auto_requiment spelling, which must match the
     * server path exactly.
     */
    String MODIFY_AUTO_PUBLISH = "api/auto_requiment/{auto_requirement_id}";//修改自动发单
    String EARN_LIST = "api/income_info";//收益信息
    String CANCEL_TIME = "api/cancel_leave_time";//取消时间段
    String CANCEL_COST = "api/cancel_cost";
    String APPEAL_CANCEL = "api/cancelled_applications";
    /**
     * The single-item form of APPEAL_CANCEL; {cancelled_applications} is replaced with the
     * application id.
     */
    String APPEAL_DETAILS = "api/cancelled_applications/{cancelled_applications}";
    String APPEAL_CANCEL_HAVE = "api/select_by_contract";
    String CANCEL_LIST = "api/cancelled_applications_list";
    String AUTO_PUBLISH_INFOR = "api/auto_requiment_list";//查询自动发单
    String CAN_AUTO_PUBLISH = "api/get_credit_score";//判断能否设置自动发单
    String CANCEL_CONTRACT = "api/new_cancel";//取消订单
    /**
     * Opens the api/listen/ group; the PUSH_* paths here and below share that prefix and differ
     * only in the final action segment.
     */
    String PUSH_LIST = "api/listen/requirement_list";
    String PUSH_START = "api/listen/start";//开启抢单
    String PUSH_STOP = "api/listen/stop";//关闭抢单
    String PUSH_ACCEPT = "api/listen/accept";//接单
    String PUSH_CHANGE = "api/listen/change_driver";//换单
    String PUSH_ORDER = "api/listen/requirement_relationship_info";//接单详情
    String PUSH_ORDER_LIST = "api/listen/requirement_info";
    String PUSH_REFUSE = "api/listen/refuse";//拒接
    String PUSH_UNDEAL_NUM = "api/listen/undeal_num";//未接单数量
    String PUSH_CITY_LIST = "api/listen/city_list";//获取城市列表
    String PUSH_DISTRICT_LIST = "api/listen/city_info";//获取区县列表
    String PUSH_REFUSE_NOTICE = "api/listen/refuse_notice";//通知拒接
    String LINE_LIST = "api/v2/county_list";
    /**
     * {special_county} is the placeholder for the county whose location list is requested.
     */
    String DOWNTOWN = "api/v2/county/location_list/{special_county}";
    String LINE_DETAILS = "api/v2/order/{special_order}";
    String LINE_ALL = "api/v2/order_list";
    String LINE_TODO = "api/v2/order_todo";
    /**
     * A WEB_IP page link mixed in with the relative paths; like every WEB_IP link it is already
     * absolute.
     */
    String LINE_RULE = WEB_IP + "help/purchase/index.html";
    String PRICE_INCITY = WEB_IP + "help/valuation/index.html";
    String PRICE_CROSSCITY = WEB_IP + "help/valuationCrosscity/index.html";
    String SHARE_URL = WEB_IP + "H5/share_php/index.php";
    String RELA_NAME_AWARD = "api/credential/real_name_award";
    /**
     * 取消请求
     */
    String PUSH_OUT_ROUTE = "api/listen/out_route";
    /**
     * 设置个人喜好
     */
    String PUSH_SAVE_SETTING = "api/listen/save_setting";
    /**
     * 线路列表
     */
    String PUSH_ROUTE_LIST = "api/listen/route_list";
    /**
     * 设置线路
     */
    String PUSH_SET_ROUTE = "api/listen/set_route";
    /**
     * 线路信息
     */
    String PUSH_ROUTE_INFO = "api/listen/route_info";
    /**
     * 班次里列表
     */
    String PUSH_SHIFT_LIST = "api/listen/shift_list";
    /**
     * 申请退票
     */
    String LINE_REFUND = "api/v2/order/{special_order}/refund";
    /**
     * Another absolute page link; changing WEB_IP moves it together with the others built on
     * WEB_IP.
     */
    String AUTO_PUBLISH_RULE = WEB_IP + "help/automatic/index.html";
    String DRAW_LIST = "api/account_list";//提现列表
    String ACTIVITY_MAIN = WEB_IP + "help/favourableActivity/index.html";//活动列表
    String COUPON_ALL = "api/available_coupon/list";
    String FEEDBACK_LIST = "api/feedback_list";
    String ONE_POINT = "api/one_point";
    String LINE_FEEDBACK = "api/v2/order/{special_order}/feedback";
    String NEARBY = "api/requirements/nearby";
    /**
     * {coupon} must be replaced with the coupon id before the request.
     */
    String UPDATE_COUPON = "api/updateCoupon/{coupon}";
    String VIRTUAL_PHONE = "api/virtual_phone";//虚拟呼出
    String INVITE_VIRTUAL_PHONE = "api/invite_virtual_phone";
    String PASSIVE = "api/requirements/passive";
    String USER_RULE_PASSENGER = WEB_IP + "help/agreementck/index.html";
    /**
     * The {requirement}-templated detail path; PUBLISH_ORDER below is the same collection path
     * without the id.
     */
    String GET_ORDER_DETAIL = "api/requirements/{requirement}";//订单详情
    String PUBLISH_ORDER = "api/requirements";
    String BANK_LIST = "api/bank_list";
    String CHECK_UPDATE_DRIVER = "api/drivers_android_version";
    String PRICE_RANGE = "api/price_range";
    String FEEDBACK = "api/feedback";
    String NEW_MESSAGE = "api/get_last_message_time";
    /**
     * 分享
     */
    String SHARE = WEB_IP + "help/share/index.html";
    String PARTAKER_IMG = WEB_IP + "help/introduce/index.html";
    String PAY_SUCCESS = WEB_IP + "help/paySuccess/index.html";
    String JUDGE_INVITE = "api/passenger_invitations/has_invited";
    String GET_COUPON = "api/discount_coupons/list";
    String GET_INVALID_COUPON = "api/discount_coupons/expired_list";
    String AVAILABLE_COUPON = "api/available_coupon/num";
    /**
     * Same path shape as MODIFY_USER, but the placeholder is named user_id here and user there, so
     * substitution by name must use the matching name.
     */
    String GET_USER_INFOR = "api/users/{user_id}";
    String SEND_VERIFICATION_CODE = "api/smsLogin";
    String MOBILE_LOGIN = "api/dypnsVerify";
    String COMPLAINT = "api/user_complaint";
    String COMPLAINT_LIST = "api/user_complaint/list";
    String LINE_COMPlAIN = "api/complaint/create";
    String LINE_BUY = "api/buy_ticket";
    /**
     * Base of several v2 order templates: LINE_DETAILS, LINE_REFUND, LINE_EVALUATE and
     * LINE_FEEDBACK each add /{special_order} to this path, while LINE_PAY adds the literal
     * segment pay.
     */
    String BUY_LINE = "api/v2/order";

    String INVITE_NUM = "api/passenger_invitations/invite_num";
    String INVITE_DRIVER = "api/passenger_invitations";
    String INVITE_LIST = "api/passenger_invitations/driverInvitationList";
    String CANCEL_REASON = "api/user_cancel_reason";
    String GET_TOP_INFOR = "api/get_coordinate_log";//获取置顶内容
    String SHIFT_LIST = "api/v2/shift_list";
    String SHIFT_DETAILS = "api/v2/shift/{special_shift}";
    /**
     * SHIFT_DETAILS with /location appended; both use the same {special_shift} placeholder.
     */
    String SHIFT_LOCATION = "api/v2/shift/{special_shift}/location";
    String LINE_TICKET_LIST = "api/ticket_list";
    String LINE_TICKET_DETAILS = "api/ticket/{ticket}";
    /**
     * Shares {ticket} with LINE_RETURN; this path is ticket_cancel/cost/{ticket}, while
     * LINE_RETURN drops the cost segment.
     */
    String LINE_RETURN_MONEY = "api/ticket_cancel/cost/{ticket}";
    String LINE_RETURN = "api/ticket_cancel/{ticket}";
    String LINE_EVALUATE = "api/v2/order/{special_order}/evaluate";
    String LINE_JUDGE = "api/special_evaluate/{ticket}";
    String LINE_PAY = "api/v2/order/pay";
    String GET_PRICE = "api/estimate_price";
    String SEND_COUPONS = "api/send_new_user_register_coupon";

    String CAR_LINE = "api/special_lines";
    String CAR_LINE_DETAILS = "api/special_line";

    /**
     * Separate from CHECK_UPDATE_DRIVER; each path names its own version check.
     */
    String CHECK_UPDATE = "api/android_version";
    String BASE_CONFIG = "api/base_config";

    /**
     * {contract_id} is also the placeholder in GET_PASSENGER and DRIVER_ARRIVE.
     */
    String PICKED_PASSENGER = "api/pickup_passenger/{contract_id}";

    String LINE_PRICE = "api/v2/location_price";
    String CITY_LINE = "api/organization_list";
    String DEPOSIT_SIGN = "api/createContract";
    String SETTLE = "api/settlement";
    String SETTLE_ORDER = "api/new_settlement";
    String PUSH_PASSENGER_DETAIL = "api/listen/requirement_relationship_info_by_passenger";
    /**
     * These credential paths use the camel-case placeholder {userId}, unlike the snake-case names
     * elsewhere, so a substitution must use exactly that name.
     */
    String COMMIT_DRIVE = "api/credential/driver/{userId}";
    String CREDENTIAL = "api/credential/{userId}";
    String NEW_CREDENTIAL = "api/new_credential/{userId}";
    String SEND_WEBANK = "api/send_webank_info/{userId}";
    String INSURANCE_COMMIT = "api/credential/insurance/{userId}";
    String GET_DEPOSIT = "api/get_margin";
    String NEW_NEARBY_REQUIREMENTS = "api/new_nearby_requirements";
    String NEW_NEARBY_CITYS = "api/new_nearby_citys";
    String GET_MY_ORDER = "api/requirement_list";
    String GET_MY_ORDER2 = "api/new_order_list";
    String CREAT_CONTRACT = "api/newCreateContract";
    String GET_PASSENGER = "api/on_car/{contract_id}";
    String MODIFY_INFOR = "api/user/personal_data";
    /**
     * The same path string as SAVE_SOS further down; both constants name one path.
     */
    String MODIFY_IOFOR = "api/user/infos";
    /**
     * The only path in this table that starts with carapi/ instead of api/.
     */
    String GET_DRIVER_TIME = "carapi/partner/estimateDriverArrive";
    String SAVE_TRACE = "api/user/save_location";
    String NEW_USER_PASSENGER = "api/get_new_user_banner_for_passenger";
    String NEW_USER_DRIVER = "api/get_new_user_banner_for_driver";
    /**
     * {contract} is shared by CONTRACT, COMMENT and ORDER_JUDGE; only the prefix before it
     * differs.
     */
    String CONTRACT = "api/contract/{contract}";
    String COMMENT = "api/evaluate/{contract}";
    String ORDER_JUDGE = "api/newEvaluate/{contract}";
    String EVALUATE_CONTENT = "api/evaluations";
    /**
     * Written out as a full URL on the WEB_IP host instead of being built from WEB_IP, so changing
     * WEB_IP leaves it untouched; CANCEL_RULES, CAR_FARE_ESTIMATE, DOWNLOAD, FAQ and CANCEL_RULE
     * below work the same way.
     */
    String PA_HELP = "https://www.carpool.example/help/pingan/index.html";
    String GET_SIGNATURE_OSS = "api/signature/oss";

    String FEE_DETAILS = WEB_IP + "shouqi/fees_detail/index.html";
    String CANCEL_RULES = "https://www.carpool.example/shouqi/cancel_rules/index.html";
    String CAR_FARE_ESTIMATE = "https://www.carpool.example/shouqi/estimate_car_fare/index.html";
    String PRIVACY = WEB_IP + "help/privacy/index.html";
    String JOIN_US = WEB_IP + "activity/joinUs/index.html";
    String DOWNLOAD = "https://www.carpool.example/help/download/index.html";
    String FAQ = "https://www.carpool.example/help/doubt/index.html";
    String DISCLAIMER = WEB_IP + "help/disclaimer/index.html";
    String CREDIT = WEB_IP + "help/credit/index.html";
    /**
     * Points to the same page as CREDIT, but is spelled out rather than derived from WEB_IP.
     */
    String CANCEL_RULE = "https://www.carpool.example/help/credit/index.html";
    String SOS_MESSEGE = "api/sos_to_boss";
    String PASSENGER_PASSIVE = "api/passenger_requirements/passive";
    String PASSENGER_FINISH = "api/passenger_arrive";
    String ID_OCR = "api/signature/tencent_cloud";
    String DRIVER_ARRIVE = "api/arrive_spot/{contract_id}";
    String CANCEL = "api/contract/cancel";
    String DISTRICT_LIST = "api/requirements/county_list";

    String SAVE_LOCATION = "api/coordinate_log";

    String ORDER_PAY = "api/contract/pay";
    String MONEY_ARRIVE_TIME = "api/account_date";
    String PAPA = "api/sos_to_papa";
    /**
     * The same path as MODIFY_IOFOR.
     */
    String SAVE_SOS = "api/user/infos";
    String PA_GET_URL = "api/pingan/auto_login_url";
    String ID_CARD_OCR = "api/credential/identity_card_ocr";
    String MAKE_WALLET_SIGN = "api/make_mhtsign";
    String MAKE_SIGN_FINE = "api/penalty/pay";
    String UN_FREEZE = "api/pingan/un_freeze";
    String GET_PKCOIN_LOGS = "api/daldatro_coin/coin_logs";

    /**
     * 获取完美信誉的标准评分
     */

    String GET_CREDIT_STANDARD = "api/get_credit_standard";
    /**
     * City list under api/requirements; the separate CITY_DATA path below sits directly under
     * api/.
     */
    String GET_CITY_LIST = "api/requirements/city_list";
    String CITY_DATA = "api/city_data";

    /**
     * 获取城市的拼客数和订单数
     */
    String GET_CITY_REQUIREMENT_NUM = "api/get_city_requirement_num";

    /**
     * 获取热门城市
     */
    String GET_HOT_CITY = "api/get_hot_city";

    //广告
    String GET_BANNER = "api/banner";
    /**
     * Shares the plain api/ prefix with GET_BANNER above.
     */
    String GUIDE_TEXT = "api/guide_text";
}
