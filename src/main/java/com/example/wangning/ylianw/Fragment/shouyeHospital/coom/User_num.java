/*
 * Holds the logged-in user's profile as one shared instance, created lazily, plus a static login
 * flag. saveUserInfo copies the login reply's fields into the instance returned by getuser.
 * changeLoginStatus sets the flag and drops the instance, so the next getuser call starts from a
 * fresh object with User_ID and IdCardX back at "0" and the other fields null. The getters and
 * setters give plain access to the public fields.
 */
package com.example.wangning.ylianw.Fragment.shouyeHospital.coom;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class User_num implements Serializable {
    public static boolean isUserLogined = false;

    public static User_num user_num;
    public String session;
    public String User_ID = "0";
    public String TalkLoginName;
    public String TalkLoginPwd;
    public String IsDoctor;
    public String RegPhone;
    public String IdCardX = "0";
    public String Pname;
    public String Photo;

    public static boolean isUserLogined() {
        return isUserLogined;
    }

    public static User_num getuser() {
        // Creates the instance on first access, and again after changeLoginStatus has cleared it.
        if (user_num == null)
            user_num = new User_num();
        return user_num;
    }

    /**
     * Fields are read in order, and getString throws for a missing key, so the catch ends the copy
     * there. For example, with no Photo key, session through Pname are stored, while Photo,
     * IsCanAsk and RegPhone keep their earlier values.
     */
    public static void saveUserInfo(JSONObject jsonObject) {
        try {
            getuser().setSession(jsonObject.getString("session"));
            getuser().setUser_ID(jsonObject.getString("User_ID"));
            getuser().setIdCardX(jsonObject.getString("IdCardX"));
            getuser().setTalkLoginName(jsonObject.getString("TalkLoginName"));
            getuser().setTalkLoginPwd(jsonObject.getString("TalkLoginPwd"));
            getuser().setIsDoctor(jsonObject.getString("IsDoctor"));
            getuser().setPname(jsonObject.getString("Pname"));
            getuser().setPhoto(jsonObject.getString("Photo"));
            getuser().setIsCanAsk(jsonObject.getString("IsCanAsk"));
            getuser().setRegPhone(jsonObject.getString("RegPhone"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 切换登录状态
     * @param isLogined
     */
    public static void changeLoginStatus(boolean isLogined) {
        // The flag and the instance change together: both logging in and logging out discard the
        // stored profile. saveUserInfo must therefore run after changeLoginStatus(true) for the
        // saved data to survive.
        isUserLogined = isLogined;

        //登录状态改变后 用户实例置空
        if(user_num != null) {

            user_num = null;
        }
    }


    public String getRegPhone() {
        return RegPhone;
    }

    public void setRegPhone(String regPhone) {
        RegPhone = regPhone;
    }

    public String getPname() {
        return Pname;
    }

    public void setPname(String pname) {
        Pname = pname;
    }

    public String getPhoto() {
        return Photo;
    }

    public void setPhoto(String photo) {
        Photo = photo;
    }

    public String getIsCanAsk() {
        return IsCanAsk;
    }

    public void setIsCanAsk(String isCanAsk) {
        IsCanAsk = isCanAsk;
    }

    /**
     * An ordinary public field despite its position after the accessors; saveUserInfo fills it
     * from the IsCanAsk key.
     */
    public String IsCanAsk;

    public String getTalkLoginPwd() {
        return TalkLoginPwd;
    }

    public void setTalkLoginPwd(String talkLoginPwd) {
        TalkLoginPwd = talkLoginPwd;
    }

    public String getTalkLoginName() {
        return TalkLoginName;
    }

    public void setTalkLoginName(String talkLoginName) {
        TalkLoginName = talkLoginName;
    }

    public String getIsDoctor() {
        return IsDoctor;
    }

    public void setIsDoctor(String isDoctor) {
        IsDoctor = isDoctor;
    }

    public String getIdCardX() {
        return IdCardX;
    }

    public void setIdCardX(String idCardX) {
        IdCardX = idCardX;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getUser_ID() {
        return User_ID;
    }

    public void setUser_ID(String user_ID) {
        this.User_ID = user_ID;
    }
}
