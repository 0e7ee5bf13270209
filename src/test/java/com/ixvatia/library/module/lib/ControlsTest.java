/*
 * Exercises library widgets and StringUtil helpers directly, each hosted on an AboutActivity. The
 * checks cover the update dialog's callbacks and progress mode, the amount filter for typed text
 * and edits inside text, the letters the letter bar reports, and the exact output of the string
 * helpers.
 */
package com.ixvatia.library.module.lib;

import android.graphics.*;
import android.text.InputFilter;
import android.view.*;
import android.widget.*;
import cn.ixvatia.weather.Harness;
import cn.ixvatia.weather.R;
import com.ixvatia.library.module.setting.AboutActivity;
import com.ixvatia.library.ui.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import java.util.*;
import static com.ixvatia.library.utils.StringUtil.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static cn.ixvatia.weather.Harness.text;

/** Library controls (AppUpdateDialog, CashierInputFilter, LetterSlide; EdittextRight with the feedback screen, YSDialog with logout), StringUtil helpers. */
@RunWith(RobolectricTestRunner.class)
public class ControlsTest {

    private final AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();

    @Before
    public void setUp() {
        Harness.setUp();
    }

    @Test
    public void updateDialogButtonsAndProgress() {
        AppUpdateDialog dialog = new AppUpdateDialog(activity, "版本更新", "新增");
        List<String> clicks = new ArrayList<>();
        dialog.setLeftListener(v -> clicks.add("left"));
        dialog.setRightListener(v -> clicks.add("right"));
        dialog.show();
        View root = dialog.findViewById(R.id.dialog_root);
        assertEquals("新增", text(root, R.id.tv_content));
        root.findViewById(R.id.tv_cancel).performClick();
        root.findViewById(R.id.tv_confirm).performClick();
        assertEquals(List.of("left", "right"), clicks);

        dialog.setButtonGone();
        dialog.setProgressbarValue(42);
        assertEquals(View.VISIBLE, root.findViewById(R.id.layout_progressbar).getVisibility());
        assertFalse(root.findViewById(R.id.tv_confirm).isEnabled());
        assertEquals("42%", text(root, R.id.tv_progress_value));
    }

    @Test
    public void amountFilterAndLetterBar() {
        // Each pair is typed text and expected result, with a cap of 100. The third decimal of
        // 12.345 is dropped, a digit after a leading 0 is refused, a leading point is refused, the
        // 0 that would make 150 is refused, and a letter is dropped.
        String[][] typed = {{"12.345", "12.34"}, {"05", "0"}, {".5", "5"}, {"150", "15"}, {"a1", "1"}};
        for (String[] t : typed) {
            EditText amount = new EditText(activity);
            amount.setFilters(new InputFilter[]{new CashierInputFilter(100)});
            for (char c : t[0].toCharArray()) amount.append(String.valueOf(c));
            assertEquals(t[0], t[1], amount.getText().toString());
        }
        // Edits inside the text: {text, from, to, typed, result}. A second point, a selection,
        // a digit before the point and a third decimal in the middle.
        String[][] edits = {{"12.3", "4", "4", "4.5", "12.3"}, {"12", "0", "2", "5", "5"},
                {"50.5", "0", "0", "1", "50.5"}, {"1.25", "3", "3", "3", "1.25"}};
        for (String[] e : edits) {
            EditText amount = new EditText(activity);
            amount.setText(e[0]);
            // The starting text is set before the filter is attached, so only the replace passes
            // through the filter. For example, inserting 1 at 0 in 50.5 would give 150.5, which is
            // above the cap and is refused, while replacing both digits of 12 with 5 gives 5.
            amount.setFilters(new InputFilter[]{new CashierInputFilter(100)});
            amount.getText().replace(Integer.parseInt(e[1]), Integer.parseInt(e[2]), e[3]);
            assertEquals(e[3], e[4], amount.getText().toString());
        }

        LetterSlide slide = new LetterSlide(activity);
        slide.layout(0, 0, 40, 270);
        // Layout and one draw give the bar its size before any touch. The results fit 27 entries
        // of 10 px each: y 25 and 28 both land on C at index 2, 1000 clamps to # at 26, and -5
        // clamps to A at 0.
        slide.draw(new Canvas(Bitmap.createBitmap(40, 270, Bitmap.Config.ARGB_8888)));
        List<String> picked = new ArrayList<>();
        slide.setListener((s, isTouch, value) -> picked.add(s + value));
        for (float y : new float[]{25, 28, 1000, -5}) {
            slide.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 20, y, 0));
        }
        // An unchanged letter gives no second call, so only one of y 25 and 28 is recorded. After
        // switchFlag(2), the A at -5 is recorded again.
        slide.switchFlag(2);
        slide.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 20, -5, 0));
        assertEquals(List.of("C2", "#26", "A0", "A0"), picked);
    }

    @Test
    public void stringHelpersGiveTheirResults() throws Exception {
        // The results are joined with | so one assertion checks them in order, and an empty
        // result, as from an empty list, leaves two bars side by side. For instance,
        // formatMoneyByFen(12345) gives 123.45, and joinString skips null and empty parts to give
        // ab.
        String got = String.join("|", formatMoney(12.3), formatMoney(0.5), formatMoney(-0.5),
                formatMoney(0), formatMoney(2.5, "+"), formatMoneyByFen(12345),
                formatMoneyByFen(5), formatMoneyByFen_(250), formatMoneyUnit(50),
                formatMoneyUnit(-50), joinString("a", null, "", "b"), listToString(List.of("a", "b"), ","),
                listToString(List.of(), ","), formatPhone("13812345678"), getMobileLast("13812345678"),
                getWeek(6), getSpells("Hi北京天气"), jsonToMessage("[1]"),
                parseData("[{\"name\":\"设置\"}]").get(0).getName());
        assertEquals("12.30|0.50|-0.50|0.00|+2.50|123.45|0.05|\uFE632.50|\u00A50.50|\u00A5-0.50|ab|a,b||138****5678|5678|周日|bjtq|[\n    1\n]|设置", got);
        assertTrue(isEmpty("null"));
        assertTrue(isUpdata(activity, "1.0.1")); // the manifest has 1.0.0, code 100
        assertFalse(isUpdata(activity, "1.0.0"));
        TextView letter = new TextView(activity);
        // The background resource follows the first character: 天 gives at and 北 gives ab, while a
        // string that opens with a surrogate pair gives aa.
        setFirstLetter(activity, letter, "天气");
        assertEquals(R.drawable.at, shadowOf(letter.getBackground()).getCreatedFromResId());
        setFirstLetter(activity, new ImageView(activity), letter, "北京");
        assertEquals("北京", letter.getText().toString());
        assertEquals(R.drawable.ab, shadowOf(letter.getBackground()).getCreatedFromResId());
        setFirstLetter(activity, letter, "\uD83D\uDE00天气");
        assertEquals(R.drawable.aa, shadowOf(letter.getBackground()).getCreatedFromResId());
    }
}
