package com.soltaro.peixun.peixun.activity;

/**
 * Pays for an order of the training module: the payment page, which reads the extras its
 * callers put ("money", the amount; "objdata", the order from ORDER_KT2 / ORDER_CASE).
 */
public class PayActivity extends PayPageActivity {
}
