/*
 * Serializable holder for one hospital's details, all kept as strings with plain getters and
 * setters that do no checks. Its whole job is to carry these values, for example between screens,
 * unchanged.
 */
package com.example.wangning.ylianw.Fragment.shouyeHospital.Bean;

import java.io.Serializable;

/**
 * With no serialVersionUID, Java derives one from the class shape, so adding or removing fields
 * changes it and breaks reading older serialized copies.
 */
public class Mian_hospitalf_list implements Serializable {

    /**
     * ExpertiseMark, Longitude and HospitalCode have package access, unlike the other fields, so
     * classes in this package can set them directly without the setters.
     */
    String ExpertiseMark;
    /**
     * Longitude and Latitude are stored as text. Callers must parse them to numbers, and a null or
     * non-numeric value is not checked here.
     */
    String Longitude;
    private String HRemark; /* 医院简介*/
    private String HAddress;      /*医院地址*/
    private String PatientComments;   /*医院评论*/
    private String ReceiveNum; /*接收号数*/
    private String WebSite;
    private String HTell;  /*所在电话*/
    private String Latitude;
    private String codename;
    private String HospitalName;
    private String Hlogo;
    String HospitalCode;

    public String getExpertiseMark() {
        return ExpertiseMark;
    }

    /**
     * Setters store the value as given, null included; no trimming or validation happens in this
     * class.
     */
    public void setExpertiseMark(String expertiseMark) {
        ExpertiseMark = expertiseMark;
    }

    public String getHospitalCode() {
        return HospitalCode;
    }

    public void setHospitalCode(String hospitalCode) {
        HospitalCode = hospitalCode;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getHospitalName() {
        return HospitalName;
    }

    public void setHospitalName(String hospitalName) {
        HospitalName = hospitalName;
    }

    public String getCodename() {
        return codename;
    }

    public void setCodename(String codename) {
        this.codename = codename;
    }

    public String getHTell() {
        return HTell;
    }

    public void setHTell(String HTell) {
        this.HTell = HTell;
    }
    public String getHAddress() {
        return HAddress;
    }

    public void setHAddress(String HAddress) {
        this.HAddress = HAddress;
    }

    public String getWebSite() {
        return WebSite;
    }

    public void setWebSite(String webSite) {
        WebSite = webSite;
    }

    public String getPatientComments() {
        return PatientComments;
    }

    public void setPatientComments(String patientComments) {
        PatientComments = patientComments;
    }


    public String getReceiveNum() {
        return ReceiveNum;
    }

    public void setReceiveNum(String receiveNum) {
        ReceiveNum = receiveNum;
    }
    public String getHlogo() {
        return Hlogo;
    }

    public void setHlogo(String hlogo) {
        Hlogo = hlogo;
    }

    public String getHRemark() {
        return HRemark;
    }

    public void setHRemark(String HRemark) {
        this.HRemark = HRemark;
    }


}
