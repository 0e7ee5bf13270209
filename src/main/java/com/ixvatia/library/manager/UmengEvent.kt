package com.ixvatia.library.manager

/**
 * <pre>
 * DESCRIBE     Umeng统计事件
 * </pre>
 */
class UmengEvent {
    /**
     * Values are the event ids sent to Umeng. Changing one reports the event under a new id, apart
     * from its earlier counts. Each value must stay unique, or two actions are counted as one
     * event.
     */
    companion object {
        // splash 开屏事件
        const val SPLASH = "splash"
        // feedback 反馈
        const val FEEDBACK = "feedback"
        // goldcoin 金币
        const val GOLDCOIN = "goldcoin"
        // invite 邀请
        const val INVITE = "invite"
        // sign 签到
        const val SIGN = "sign"
        // task 任务
        const val TASK = "task"
        // money 金钱
        const val MONEY = "money"
        // aboutus 关于我们
        const val ABOUT = "aboutus"
        // 缓存
        const val CACHE = "clear_cache"
        // 缓存
        const val CACHE_CANCEL = "clear_cache_cancel"
        // setting 设置
        const val SETTING = "setting"
        // setting 点击分享
        const val SHARE = "share"
        // withdraw_list 提现记录
        const val WITHDRAW_LIST = "withdraw_list"
        // withdraw_submit 提交提现
        const val WITHDRAW_SUBMIT = "withdraw_submit"
        // feedback_submit 提交反馈
        const val FEEDBACK_SEND = "feedback_submit"
        // setting 点击评论
        const val COMMENT = "comment"
        // 金币加倍事件
        const val EARN_DOUBLE_GOLD = "earn_gold_double"
        // 金币获取事件
        const val EARN_GOLD = "earn_gold"
        // 点击广告红包事件
        const val CLICK_REDPACKET = "redpacket"
        //我的页面任务banner
        const val MINE_BANNER = "mine_banner"
        //任务中心提现
        const val WITHDRAW = "withdraw"
        //任务中心广告
        const val CLICK_ADV = "click_adv"
        //获取金币
        const val CLICK_ADV_EARN = "click_adv_earn"
        // 广告弹窗显示
        const val ADV_DIALOG_SHOW = "adv_dialog_show"
        /**
         * Ad dialog: image opened to its detail.
         */
        const val ADV_DIALOG_IMAGE_DETAIL = "adv_dialog_image_detail"
        /**
         * Ad dialog: video clicked.
         */
        const val ADV_DIALOG_VIDEO_CLICK = "adv_dialog_video_click"
        /**
         * Ad dialog: image clicked.
         */
        const val ADV_DIALOG_IMAGE_CLICK = "adv_dialog_image_click"
        // 首页首个Banner广告 点击展示
        const val ADV_BANNER_OPEN = "adv_banner_open"
        /**
         * Image ad opened.
         */
        const val ADV_IMAGE_OPEN = "adv_image_open"
        /**
         * Image banner ad opened.
         */
        const val ADV_IMAGE_BANNER_OPEN = "adv_image_banner_open"

        //饮水历史记录
        const val RECORD_LIST = "water_record_list"

        //饮水首页记录更多
        const val RECORD_MORE: String = "water_home_recordmore"

        //饮水提醒打开
        const val REMIND_SWITCH: String = "water_remind_switch"

        //饮水提醒添加
        const val REMIND_ADD: String = "water_remind_add"

        //饮水提醒编辑
        const val REMIND_UPDATE: String = "water_remind_update"

        //饮水提醒删除
        const val REMIND_DELETE: String = "water_remind_delete"

        //饮水计划留言
        const val PLAN_MESSAGE: String = "water_plan_message"

        //饮水无登录取消饮水
        const val DRINKING_NOLOGIN: String = "drinking_nologin"

        //饮水点击饮水
        const val DRINKING_ADD: String = "water_click_drinking"

        //饮水语音饮水
        const val DRINKING_VOICE_ADD: String = "water_drinking_voice_add"

        //饮水语音取消饮水
        const val DRINKING_VOICE_DELETE: String = "water_drinking_voice_delete"

        //饮水点击撤销
        const val DRINKING_DELETE: String = "water_drinking_delete"
    }
}
