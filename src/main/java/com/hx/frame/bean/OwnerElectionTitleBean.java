/*
 * Plain record for a titled process with apply, candidate and election stages, each stored as a
 * title and time string pair. candidate_number and election_number are ints defaulting to 0, and
 * status is an int whose values this class does not define or check. All times, including
 * create_time, are kept as unparsed Strings, so any ordering or comparison of stages needs the
 * caller to parse them. Setters assign directly with no validation or cross-field checks.
 */
package com.hx.frame.bean;

public class OwnerElectionTitleBean {
    private String id;
    private String owner_id;
    private String apply_title;
    private String apply_time;
    /**
     * Defaults to 0 when the source omits it, which is indistinguishable here from an explicit
     * zero.
     */
    private int candidate_number;
    private int election_number;
    private String candidate_title;
    private String candidate_time;
    private String election_title;
    private String election_time;
    /**
     * Holds whatever int it is given; 0 is both the default and a possible real value.
     */
    private int status; //类型
    /**
     * Unparsed String like the other time fields here.
     */
    private String create_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOwner_id() {
        return owner_id;
    }

    public void setOwner_id(String owner_id) {
        this.owner_id = owner_id;
    }

    public String getApply_title() {
        return apply_title;
    }

    public void setApply_title(String apply_title) {
        this.apply_title = apply_title;
    }

    public String getApply_time() {
        return apply_time;
    }

    public void setApply_time(String apply_time) {
        this.apply_time = apply_time;
    }

    public int getCandidate_number() {
        return candidate_number;
    }

    public void setCandidate_number(int candidate_number) {
        this.candidate_number = candidate_number;
    }

    public int getElection_number() {
        return election_number;
    }

    public void setElection_number(int election_number) {
        this.election_number = election_number;
    }

    public String getCandidate_title() {
        return candidate_title;
    }

    public void setCandidate_title(String candidate_title) {
        this.candidate_title = candidate_title;
    }

    public String getCandidate_time() {
        return candidate_time;
    }

    public void setCandidate_time(String candidate_time) {
        this.candidate_time = candidate_time;
    }

    public String getElection_title() {
        return election_title;
    }

    public void setElection_title(String election_title) {
        this.election_title = election_title;
    }

    public String getElection_time() {
        return election_time;
    }

    public void setElection_time(String election_time) {
        this.election_time = election_time;
    }

    public int getStatus() {
        return status;
    }

    /**
     * No range check, so any int is accepted.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
