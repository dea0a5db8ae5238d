/*
 * Holds string keys shared by the chat screens. It adds account-status, list-item,
 * broadcast-action and message-attribute names to the keys it inherits from the easeui library's
 * EaseConstant, not from the same-named class in this package.
 */
package com.example.wangning.ylianw.fragmnet.shouye.Huanxin;

public class Constant extends com.hyphenate.easeui.EaseConstant{

    public static final String ACCOUNT_REMOVED = "account_removed";
    public static final String ACCOUNT_CONFLICT = "conflict";
    public static final String ACCOUNT_FORBIDDEN = "user_forbidden";

    public static final String NEW_FRIENDS_USERNAME = "item_new_friends";
    public static final String GROUP_USERNAME = "item_groups";
    public static final String CHAT_ROOM = "item_chatroom";
    public static final String CHAT_ROBOT = "item_robots";
    public static final String ACTION_GROUP_CHANAGED = "action_group_changed";
    public static final String ACTION_CONTACT_CHANAGED = "action_contact_changed";

    public static final String MESSAGE_ATTR_ROBOT_MSGTYPE = "msgtype";

}
