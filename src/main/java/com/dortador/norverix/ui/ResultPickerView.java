package com.dortador.norverix.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import app.databinding.ResultPickerViewBinding;

public class ResultPickerView extends LinearLayout {
    /**
     * -1 means unset. updateState turns it into 0, so it is 0 at least after inflation.
     */
    private int selectedNumber = -1;
    private ResultPickerViewBinding binding;
    private ResultListener resultListener;

    public ResultPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    private void initView(Context context) {
        binding = ResultPickerViewBinding.inflate(LayoutInflater.from(context), this, true);

        binding.minusContainer.setOnClickListener(this::onDecrementClick);
        binding.plusContainer.setOnClickListener(this::onIncrementClick);
        binding.penaltyContainer.setOnClickListener(this::onPenaltyButtonClick);
        binding.penalty.setOnCheckedChangeListener(this::handlePenaltyChanged);
    }

    private void onDecrementClick(View view) {
        decrement();
    }

    private void onIncrementClick(View view) {
        increment();
    }

    private void onPenaltyButtonClick(View view) {
        togglePenalty();
    }

    private void handlePenaltyChanged(CompoundButton compoundButton, boolean isChecked) {
        notifyPenaltyChanged(isChecked);
    }

    /**
     * Actualizar el estado interno.
     */
    private void updateState() {
        if (selectedNumber == -1)
            selectedNumber = 0;

        binding.number.setText(String.valueOf(selectedNumber));

        // The buttons limit the range to 0–99 by disabling minus at 0 and plus at 99. setNumber
        // does not clamp, so setNumber(150) shows 150 with plus enabled.
        binding.minusContainer.setEnabled(selectedNumber != 0 && selectedNumber != -1);
        binding.minus.setEnabled(binding.minusContainer.isEnabled());

        binding.plusContainer.setEnabled(selectedNumber != 99);
        binding.plus.setEnabled(binding.plusContainer.isEnabled());

        // The listener fires on every update, including setNumber and the first update from
        // onFinishInflate.
        if (resultListener != null && selectedNumber != -1)
            resultListener.onResultChanged(selectedNumber);
    }

    /**
     * Incrementar el número.
     */
    protected void increment() {
        selectedNumber++;

        updateState();
    }

    /**
     * Ocultar el botón para la selección de penales.
     */
    public void hidePenaltyButton() {
        binding.penaltyContainer.setVisibility(GONE);
    }

    /**
     * Obtener el penal.
     *
     * @return true si está marcado el penal.
     */
    public boolean getPenalty() {
        return binding.penalty.isChecked();
    }

    /**
     * Obtener el número seleccionado.
     *
     * @return El número seleccionado.
     */
    public int getSelected() {
        return selectedNumber;
    }

    /**
     * Helper. Método para ejecutar el listener si lo hay.
     *
     * @param checked true si se activo el penal.
     */
    protected void notifyPenaltyChanged(boolean checked) {
        if (resultListener != null)
            resultListener.onPenaltyChanged(checked);
    }

    /**
     * Hacer click en el botón de la selección de penales.
     */
    protected void togglePenalty() {
        // performClick toggles the checkbox. That fires handlePenaltyChanged and so notifies the
        // listener.
        binding.penalty.performClick();
    }

    /**
     * Mostrar el botón para la selección de penales.
     */
    public void showPenaltyButton() {
        binding.penaltyContainer.setVisibility(VISIBLE);
    }

    /**
     * Disminuir el número seleccionado.
     */
    protected void decrement() {
        selectedNumber--;

        updateState();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs once the children exist, so the number and buttons start from the 0 state.
        updateState();
    }

    /**
     * Definir número seleccionado.
     *
     * @param number El nuevo número.
     */
    public void setNumber(int number) {
        selectedNumber = number;
        updateState();
    }

    public void setOnResultListener(ResultListener listener) {
        resultListener = listener;
    }

    /**
     * Definir el estado del penal.
     *
     * @param checked true para marcado, false desmarcado.
     */
    public void setPenalty(boolean checked) {
        // If the state actually changes, the checked-change listener fires and notifies the result
        // listener.
        binding.penalty.setChecked(checked);
    }

    public interface ResultListener {
        void onPenaltyChanged(boolean checked);

        void onResultChanged(int result);
    }

}
