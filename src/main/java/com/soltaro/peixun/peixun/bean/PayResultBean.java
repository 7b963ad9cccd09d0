/*
 * Holds one saved payment as five fields with getters and setters. PayResultBeanDao stores each
 * field in a column of PAY_RESULT_BEAN, keeping amount and timestamp as text with no number or
 * date conversion.
 */
package com.soltaro.peixun.peixun.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A finished payment shown in "my orders". Kept by greenDAO (PayResultBeanDao); the key id is given by the
 * database on insert.
 */
@Entity
public class PayResultBean {

    /**
     * Null until inserted; the DAO then writes SQLite's row id back here, and it is stored in the
     * _id column.
     */
    @Id
    private Long id;
    private String orderName;
    private String trade_no;
    /**
     * Kept as a string, so any sum or comparison needs parsing first.
     */
    private String total_amount;
    private String timestamp;

    /**
     * Argument order matches the column order in which PayResultBeanDao.readEntity reads.
     */
    public PayResultBean(Long id, String orderName, String trade_no, String total_amount, String timestamp) {
        this.id = id;
        this.orderName = orderName;
        this.trade_no = trade_no;
        this.total_amount = total_amount;
        this.timestamp = timestamp;
    }

    public PayResultBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
