/*
 * Message-attribute keys that mark a chat message as a voice call or a video call.
 */
package com.example.wangning.ylianw.fragmnet.shouye.Huanxin;

public class EaseConstant {

    public static final String MESSAGE_ATTR_IS_VOICE_CALL = "is_voice_call";
    public static final String MESSAGE_ATTR_IS_VIDEO_CALL = "is_video_call";
}
