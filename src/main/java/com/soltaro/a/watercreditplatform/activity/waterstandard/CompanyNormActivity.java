package com.soltaro.a.watercreditplatform.activity.waterstandard;

/**
 * 企业标准: the list of CountryNormActivity for enterprise standards (BZTYPE 4).
 */
public class CompanyNormActivity extends CountryNormActivity {

    @Override
    public void initData() {
        // TITLES index 3 (企业标准); getObservalbe sends BZTYPE norm + 1 = 4.
        norm = 3;
        super.initData();
    }
}
