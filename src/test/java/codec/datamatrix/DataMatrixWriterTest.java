package codec.datamatrix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.datamatrix.DataMatrixReader;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

import java.util.Collections;

import org.junit.Test;

/**
 * Round-trips DataMatrixWriter output through zxing's DataMatrixReader, and checks the writer's
 * argument rejections.
 */
public class DataMatrixWriterTest {
    private final DataMatrixWriter writer = new DataMatrixWriter();

    @Test
    public void encodedSymbolDecodesToSameText() throws Exception {
        String text = "Always on display 12:34";
        // Width and height 0. The drawing below treats each bit of the result as one module.
        BitMatrix symbol = writer.encode(text, BarcodeFormat.DATA_MATRIX, 0, 0,
                Collections.singletonMap(EncodeHintType.DATA_MATRIX_SHAPE, SymbolShapeHint.FORCE_RECTANGLE));
        // FORCE_RECTANGLE must give a symbol wider than it is tall.
        assertTrue(symbol.getWidth() > symbol.getHeight());

        // Draw the modules 4 px each with a 2-module white quiet zone, as an image would show them.
        int scale = 4, w = (symbol.getWidth() + 4) * scale, h = (symbol.getHeight() + 4) * scale;
        // For example, an 18x8 symbol gives 88x48 pixels, which is 4224 entries.
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // x / scale is taken before subtracting 2. Pixels 0-7 therefore map to modules -2
                // and -1, which fall in the white quiet zone, rather than truncating toward 0.
                int mx = x / scale - 2, my = y / scale - 2;
                boolean on = mx >= 0 && my >= 0 && mx < symbol.getWidth() && my < symbol.getHeight() && symbol.get(mx, my);
                pixels[y * w + x] = on ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)));
        // PURE_BARCODE tells the reader the image holds only an unrotated symbol with a quiet
        // zone.
        String decoded = new DataMatrixReader().decode(image,
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        assertEquals(text, decoded);
    }

    @Test
    public void rejectsEmptyContentsOtherFormatsAndNegativeSizes() {
        // Each input must throw IllegalArgumentException: empty contents, another format, and a
        // negative width.
        assertThrows(IllegalArgumentException.class, () -> writer.encode("", BarcodeFormat.DATA_MATRIX, 10, 10));
        assertThrows(IllegalArgumentException.class, () -> writer.encode("abc", BarcodeFormat.QR_CODE, 10, 10));
        assertThrows(IllegalArgumentException.class, () -> writer.encode("abc", BarcodeFormat.DATA_MATRIX, -1, 10));
    }
}
