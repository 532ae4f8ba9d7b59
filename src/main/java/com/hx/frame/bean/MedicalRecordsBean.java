package com.hx.frame.bean;

import java.io.Serializable;

public class MedicalRecordsBean extends BaseEntity implements Serializable {
    /**
     * treat_time is an unparsed String, so sorting records by it as text works only if every value
     * shares one fixed-width format.
     */
    private String treat_time;

    public String getTreat_time() {
        return treat_time;
    }

    public void setTreat_time(String treat_time) {
        this.treat_time = treat_time;
    }

    private String hospital;

    public String getHospital() {
        return hospital;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    /**
     * total_consum and total_pay are Strings; parse both before comparing or subtracting, and
     * allow for null or non-numeric text.
     */
    private String total_consum;

    public String getTotal_consum() {
        return total_consum;
    }

    public void setTotal_consum(String total_consum) {
        this.total_consum = total_consum;
    }

    private String doctor;

    public String getDoctor() {
        return doctor;
    }

    public void setDoctor(String doctor) {
        this.doctor = doctor;
    }

    private String programme;

    public String getProgramme() {
        return programme;
    }

    public void setProgramme(String programme) {
        this.programme = programme;
    }

    private String symptom;

    public String getSymptom() {
        return symptom;
    }

    public void setSymptom(String symptom) {
        this.symptom = symptom;
    }

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * sex reads 0 when never set.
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

    private String total_pay;

    public String getTotal_pay() {
        return total_pay;
    }

    public void setTotal_pay(String total_pay) {
        this.total_pay = total_pay;
    }
}
