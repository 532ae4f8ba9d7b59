package com.hx.frame.bean;

import java.io.Serializable;

/**
 * Detail view. Every text field stays null until set.
 */
public class TenderingServerDetailsBean extends BaseEntity implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private String position;

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    private String mobile;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    private String id_number;

    public String getId_number() {
        return id_number;
    }

    public void setId_number(String id_number) {
        this.id_number = id_number;
    }

    private String com_name;

    public String getCom_name() {
        return com_name;
    }

    public void setCom_name(String com_name) {
        this.com_name = com_name;
    }

    private String credit_code;

    public String getCredit_code() {
        return credit_code;
    }

    public void setCredit_code(String credit_code) {
        this.credit_code = credit_code;
    }

    private String address;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    private String email;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    private String describe;

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private String candidate_time;

    public String getCandidate_time() {
        return candidate_time;
    }

    public void setCandidate_time(String candidate_time) {
        this.candidate_time = candidate_time;
    }

    /**
     * Separate from mobile above; setting one leaves the other untouched.
     */
    private String tender_mobile;

    public String getTender_mobile() {
        return tender_mobile;
    }

    public void setTender_mobile(String tender_mobile) {
        this.tender_mobile = tender_mobile;
    }

    /**
     * The same shared-reference rule applies as for SuggestionItemBean.img_ids. The returned array
     * is the stored one, and it is null until set.
     */
    private String[] img_ids;

    public String[] getImg_ids() {
        return img_ids;
    }

    public void setImg_ids(String[] img_ids) {
        this.img_ids = img_ids;
    }
}
