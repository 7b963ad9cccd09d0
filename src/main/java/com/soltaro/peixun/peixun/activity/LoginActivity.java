package com.soltaro.peixun.peixun.activity;

/**
 * The training module's login: the main app's login screen. Both modules keep the login in the
 * same preferences (USERID, LOGINCODE, LOGINUSERPHONE), so logging in here logs in the app.
 */
public class LoginActivity extends com.soltaro.a.watercreditplatform.activity.LoginActivity {
}
