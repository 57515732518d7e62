package app.gl.text;

import java.util.Comparator;

/**
 * Orders the text items of one font by colour, so items sharing a colour are drawn in one batch;
 * equal colours keep the order of their text.
 */
class ItemComparator implements Comparator<TextItem> {
    final TextRenderer renderer;

    ItemComparator(TextRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public int compare(TextItem a, TextItem b) {
        int ca = a.getColor() == null ? 0 : a.getColor().toArgb();
        int cb = b.getColor() == null ? 0 : b.getColor().toArgb();
        if (ca != cb) return ca < cb ? -1 : 1;
        String ta = a.getText() == null ? "" : a.getText();
        String tb = b.getText() == null ? "" : b.getText();
        return ta.compareTo(tb);
    }
}
