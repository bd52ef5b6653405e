/*
 * Shows a placeholder screen inside the shared toolbar layout, titled from the intent's title
 * extra or, when that is missing or empty, a fixed default string.
 */
package com.obvanor.app;

import android.os.Bundle;
import android.text.TextUtils;

import com.obvanor.app.base.TitleActivity;

public class UnderDevelopActivity extends TitleActivity {

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, R.layout.activity_under_develop);

		String title = getIntent().getStringExtra(KEY_TITLE);
		if (TextUtils.isEmpty(title))
			title = "建设中";
		setMidTitle(title);
	}

}
