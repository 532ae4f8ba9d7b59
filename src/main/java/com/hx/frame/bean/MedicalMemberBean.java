package com.hx.frame.bean;

import java.io.Serializable;

public class MedicalMemberBean extends BaseEntity implements Serializable {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * sex is an int that reads 0 until set; this class does not fix what each value means.
     */
    private int sex;

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private String mobile;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    private String social_number;

    public String getSocial_number() {
        return social_number;
    }

    public void setSocial_number(String social_number) {
        this.social_number = social_number;
    }
    /**
     * id_number and datebirth have getters only, so they stay null unless filled directly, for
     * example by deserialization.
     */
    private String id_number;

    public String getId_number() {
        return id_number;
    }
    private String datebirth;

    public String getDatebirth() {
        return datebirth;
    }
}
