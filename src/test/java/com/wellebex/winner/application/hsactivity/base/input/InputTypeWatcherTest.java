package com.wellebex.winner.application.hsactivity.base.input;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.EditText;

import com.wellebex.winner.application.hsactivity.base.spec.CodeInputListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InputTypeWatcherTest {
	private final List<String> seen = new ArrayList<String>();

	private EditText field(int inputType, int maxLength) {
		EditText edit = new EditText(RuntimeEnvironment.getApplication());
		InputTypeWatcher watcher = new InputTypeWatcher(inputType, maxLength);
		watcher.setListener(new CodeInputListener() {
			@Override
			public void onTextChanged(CharSequence text) {
				seen.add(text.toString());
			}
		});
		edit.addTextChangedListener(watcher);
		return edit;
	}

	@Test
	public void digitFieldKeepsDigitsAndUndoesOtherCharacters() {
		EditText edit = field(1, -1);
		edit.append("600");
		edit.append("a");
		assertEquals("600", edit.getText().toString());
		edit.append("1");
		assertEquals("6001", edit.getText().toString());
		// The listener hears the final text of every edit, including the undone one.
		assertEquals("6001", seen.get(seen.size() - 1));
		assertEquals("600", seen.get(seen.size() - 2));
	}

	@Test
	public void letterAndAlphanumericFieldsRejectWhatTheirTypeExcludes() {
		EditText letters = field(2, -1);
		letters.append("Ab");
		letters.append("1");
		letters.append("[");
		assertEquals("Ab", letters.getText().toString());

		EditText alnum = field(3, -1);
		alnum.append("a1Z");
		alnum.append("_");
		alnum.append(":");
		assertEquals("a1Z", alnum.getText().toString());
	}

	@Test
	public void decimalFieldRejectsTypeSuffixesAndMalformedNumbers() {
		EditText edit = field(4, -1);
		edit.append("12.5");
		edit.append("d");
		edit.append("f");
		edit.append(".");
		assertEquals("12.5", edit.getText().toString());
		edit.append("0");
		assertEquals("12.50", edit.getText().toString());
	}

	@Test
	public void textPastMaxLengthIsReplacedByThePreviousText() {
		EditText edit = field(0, 6);
		edit.append("600000");
		edit.append("1");
		assertEquals("600000", edit.getText().toString());
		// A replacement that grows the text past the limit is undone as well.
		edit.getText().replace(0, 1, "99");
		assertEquals("600000", edit.getText().toString());
	}
}
