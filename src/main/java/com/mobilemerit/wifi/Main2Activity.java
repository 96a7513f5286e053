package com.mobilemerit.wifi;

import android.app.Activity;

// The screen that Splash opens; nothing says what it shows.
public class Main2Activity extends Activity {
}
