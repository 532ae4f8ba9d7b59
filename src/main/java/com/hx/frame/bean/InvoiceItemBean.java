package com.hx.frame.bean;

import java.io.Serializable;

/**
 * Every field is a String, so taxpayercode and companytel keep leading zeros and letters exactly
 * as given; none of them is checked or trimmed here.
 */
public class InvoiceItemBean extends BaseEntity implements Serializable {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String companyname;

    public String getCompanyname() {
        return companyname;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    private String taxpayercode;

    public String getTaxpayercode() {
        return taxpayercode;
    }

    public void setTaxpayercode(String taxpayercode) {
        this.taxpayercode = taxpayercode;
    }

    private String companyaddress;

    public String getCompanyaddress() {
        return companyaddress;
    }

    public void setCompanyaddress(String companyaddress) {
        this.companyaddress = companyaddress;
    }

    private String companytel;

    public String getCompanytel() {
        return companytel;
    }

    public void setCompanytel(String companytel) {
        this.companytel = companytel;
    }

    /**
     * openbank and accountinfo are separate fields stored unchanged; nothing here joins or splits
     * them.
     */
    private String openbank;

    public String getOpenbank() {
        return openbank;
    }

    public void setOpenbank(String openbank) {
        this.openbank = openbank;
    }

    private String accountinfo;

    public String getAccountinfo() {
        return accountinfo;
    }

    public void setAccountinfo(String accountinfo) {
        this.accountinfo = accountinfo;
    }
}
