package com.dortador.norverix.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.dortador.norverix.R;

import app.databinding.EmptyViewBinding;
import listeners.ActionListener;

public class EmptyView extends ConstraintLayout {
    private String description, title;
    private Drawable image;
    private EmptyViewBinding binding;

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray styleAttributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.EmptyView, 0, 0);

        try {
            image = styleAttributes.getDrawable(R.styleable.EmptyView_image);
            description = styleAttributes.getString(R.styleable.EmptyView_description);
            title = styleAttributes.getString(R.styleable.EmptyView_title);

        } finally {
            // Recycled in finally so the TypedArray is returned even if a read throws.
            styleAttributes.recycle();
        }

        // Inflated after the attributes are read. binding is set only here, and onFinishInflate
        // relies on it.
        inflateLayout(context);
    }

    /**
     * Inflar layout usando view binding.
     *
     * @param context The context.
     */
    private void inflateLayout(Context context) {
        binding = EmptyViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Helper. Dispara el evento de click en el listener.
     *
     * @param clickListener El listener.
     */
    private static void invokeListener(ActionListener clickListener, View view) {
        clickListener.onAction();
    }

    /**
     * Actualizar imagen.
     * También actualiza el color actual del atributo.
     */
    private void updateImage() {
        // The image is always tinted black, whatever its own color. The image must be non-null
        // here.
        DrawableCompat.setTint(image, ContextCompat.getColor(getContext(), R.color.black));
        binding.emptyImage.setImageDrawable(image);
    }

    /**
     * Se muestra el icono del views.
     *
     * @param visibility El tipo de visibilidad. {@link View#GONE}, {@link View#INVISIBLE}, {@link View#VISIBLE}.
     */
    private void setIconVisibility(int visibility) {
        binding.container.setVisibility(visibility);
    }

    /**
     * Ocultar el título de las vistas.
     */
    public void hideTitle() {
        binding.titleText.setVisibility(GONE);
    }

    /**
     * Método para comprobar si el icono está visible.
     *
     * @return true si está visible, false sino.
     */
    public boolean isIconVisible() {
        // This reports the icon container, not the visibility of the whole view.
        return binding.container.getVisibility() == VISIBLE;
    }

    /**
     * Mostar el botón con un texto y listener.
     *
     * @param text     El texto.
     * @param listener El listener.
     */
    public void showButton(String text, ActionListener listener) {
        binding.button.setText(text);
        // Each call replaces the previous click listener. The listener must be non-null when the
        // button is clicked.
        binding.button.setOnClickListener(v -> invokeListener(listener, v));
        binding.button.setVisibility(VISIBLE);
    }

    /**
     * Mostar todos los elementos del views.
     */
    public void showContent() {
        setIconVisibility(VISIBLE);
        binding.titleText.setVisibility(VISIBLE);
        binding.descriptionText.setVisibility(VISIBLE);
    }

    /**
     * Actualizar vistas atributos del views.
     */
    @Override
    protected void onFinishInflate() {
        // Only attributes given in XML are applied. Anything left null keeps the layout's default
        // text and image.
        super.onFinishInflate();

        if (image != null)
            updateImage();
        if (title != null)
            binding.titleText.setText(title);
        if (description != null)
            binding.descriptionText.setText(description);
    }

    /**
     * Actualizar la descripción de la vista.
     */
    public void setDescription(String description) {
        binding.descriptionText.setText(description);
        binding.descriptionText.setVisibility(VISIBLE);
        // The field is updated so it matches the text shown.
        this.description = description;
    }

    /**
     * Actualizar la imagen del views.
     */
    public void setImage(Drawable image) {
        this.image = image;
        // Passing null fails in updateImage, which tints the drawable.
        updateImage();
    }

    /**
     * Actualizar el título de la vista.
     */
    public void setTitle(String title) {
        this.title = title;
        binding.titleText.setText(title);
        binding.titleText.setVisibility(VISIBLE);
    }

    /**
     * Actualizar vistas.
     */
    @Override
    public void setVisibility(int visibility) {
        // This also drives the icon container, so making the view visible again restores an icon
        // hidden by hideIcon.
        super.setVisibility(visibility);
        setIconVisibility(visibility);
    }

    /**
     * Ocultar todos los elementos del views.
     */
    public void hide() {
        hideIcon();
        hideTitle();
        hideDescription();
        hideButton();
    }

    /**
     * Ocultar icono de views.
     */
    public void hideIcon() {
        setIconVisibility(GONE);
    }

    /**
     * Ocultar botón inferior.
     */
    public void hideButton() {
        binding.button.setVisibility(GONE);
    }

    /**
     * Ocultar descipción.
     */
    public void hideDescription() {
        binding.descriptionText.setVisibility(GONE);
    }

}
