package com.elvorio.wsy;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

	@Test
	public void showsTitleAndVersion() {
		AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
		assertEquals("关于我们", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
		assertEquals("2.10.0", ((TextView) activity.findViewById(R.id.version_code_aboutus_tv)).getText().toString());
	}
}
