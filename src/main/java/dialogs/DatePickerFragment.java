/*
 * Date picker dialog that reports the chosen date to the host as DateListener. Builder.show
 * creates the fragment with the request code and starting date, which defaults to now; the date
 * and request code are saved and read back when the dialog is recreated, and picking a date calls
 * onDateSelected.
 */
package dialogs;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.FragmentManager;

import app.util2.DateUtils;

import java.util.Date;

public class DatePickerFragment extends AttachingDialogFragment<DatePickerFragment.DateListener> {

    public interface DateListener {
        void onDateSelected(int requestCode, Date date);
    }

    public static class Builder {

        public Date getDate() {
            return date;
        }

        public Builder setDate(Date date) {
            this.date = date;
            return this;
        }

        public void show(FragmentManager fragmentManager, int requestCode) {
            DatePickerFragment.showDialog(this, fragmentManager, requestCode);
        }

        private Date date = DateUtils.now();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // On recreation the date and request code come from the saved state; otherwise they come
        // from showDialog.
        if (savedInstanceState != null) {
            // The date travels as epoch milliseconds, written in onSaveInstanceState with
            // date.getTime().
            date = DateUtils.fromMillis(savedInstanceState.getLong("date"));
            setRequestCode(savedInstanceState.getInt("requestCode"));
        }

        return new DatePickerDialog(requireContext(),
                this::onDateSet, DateUtils.getYear(date), DateUtils.getMonth(date), DateUtils.getDayOfMonth(date));
    }

    /**
     * Year, month and day come straight from the picker and are combined by DateUtils.createDate
     * before reaching the host.
     */
    private void onDateSet(DatePicker view, int year, int month, int day) {
        ((DateListener) getCallbackHost()).onDateSelected(getRequestCode(), DateUtils.createDate(year, month, day));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("date", date.getTime());
    }

    private static String getDialogTag() {
        return DatePickerFragment.class.getName();
    }

    private static void showDialog(Builder builder, FragmentManager fragmentManager, int requestCode) {
        DatePickerFragment dialogFragment = new DatePickerFragment();
        dialogFragment.setRequestCode(requestCode);
        dialogFragment.setDate(builder.getDate());
        // A call made while a fragment with this tag is already registered in the manager creates
        // the fragment but never shows it.
        if (fragmentManager.findFragmentByTag(getDialogTag()) == null)
            dialogFragment.show(fragmentManager, getDialogTag());
    }

    private void setDate(Date date) {
        this.date = date;
    }

    @Override
    protected Class getHostClass() {
        return DateListener.class;
    }

    private Date date;
}
