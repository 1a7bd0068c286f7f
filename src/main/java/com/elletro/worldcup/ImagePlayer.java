package com.elletro.worldcup;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * View customizada do componente circulo para as fotos dos jogadores
 *
 * @see CircleImageView
 */
public class ImagePlayer extends CircleImageView {

    private Paint paint;
    public String text;

    /**
     * Lê o texto customizado do componente ImagePlayer
     *
     * @param context: Contexto.
     * @param attr: Atributos definidos no xml.
     */
    public ImagePlayer(Context context, AttributeSet attr) {
        super(context, attr);
        // Index 0 passed to getString is the first attribute declared in R.styleable.ImagePlayer.
        TypedArray custom_attr = context.getTheme().obtainStyledAttributes(attr, R.styleable.ImagePlayer, 0, 0);
        try {
            text = custom_attr.getString(0);
        } finally {
            // Recycling in finally returns the TypedArray even if reading the attribute throws.
            custom_attr.recycle();
        }
    }
}
