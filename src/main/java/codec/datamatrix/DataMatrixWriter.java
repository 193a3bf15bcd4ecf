package codec.datamatrix;

import hb.BarcodeFormat;
import hb.Dimension;
import hb.EncodeHintType;
import hb.Writer;

import java.util.Map;

import kb.BitMatrix;

import nb.DefaultPlacement;
import nb.ErrorCorrection;
import nb.HighLevelEncoder;
import nb.SymbolInfo;
import nb.SymbolShapeHint;

import tb.ByteMatrix;

/**
 * Only DATA_MATRIX is accepted. Any other BarcodeFormat is rejected before encoding starts.
 */
public final class DataMatrixWriter implements Writer {
   // Lays the placed data bits out into the symbol, adding the finder and alignment patterns around each region
   private static BitMatrix a(DefaultPlacement placement, SymbolInfo symbolInfo) {
      int dataWidth = symbolInfo.e();
      int dataHeight = symbolInfo.d();
      ByteMatrix matrix = new ByteMatrix(symbolInfo.g(), symbolInfo.f());
      int matrixY = 0;

      // matrixX and matrixY advance apart from x and y because pattern rows and columns are
      // inserted between data cells. The output is therefore larger than the data area.
      for(int y = 0; y < dataHeight; ++y) {
         // At each multiple of symbolInfo.g, a row of alternating cells (even x on) is emitted
         // before the data row.
         if (y % symbolInfo.g == 0) {
            int matrixX = 0;

            for(int x = 0; x < symbolInfo.g(); ++x) {
               boolean on;
               if (x % 2 == 0) {
                  on = true;
               } else {
                  on = false;
               }

               matrix.a(matrixX, matrixY, on);
               ++matrixX;
            }

            ++matrixY;
         }

         int matrixX = 0;

         for(int x = 0; x < dataWidth; ++x) {
            // A solid cell opens every group of symbolInfo.f data columns.
            if (x % symbolInfo.f == 0) {
               matrix.a(matrixX, matrixY, true);
               ++matrixX;
            }

            boolean bit;
            if (placement.a(x, y)) {
               bit = true;
            } else {
               bit = false;
            }

            matrix.a(matrixX, matrixY, bit);
            ++matrixX;
            // The last column of each group gets a cell that alternates with row parity (even y
            // on).
            if (x % symbolInfo.f == symbolInfo.f - 1) {
               if (y % 2 == 0) {
                  bit = true;
               } else {
                  bit = false;
               }

               matrix.a(matrixX, matrixY, bit);
               ++matrixX;
            }
         }

         ++matrixY;
         // After the last data row of each group, a fully on row is emitted.
         if (y % symbolInfo.g == symbolInfo.g - 1) {
            matrixX = 0;

            for(int x = 0; x < symbolInfo.g(); ++x) {
               matrix.a(matrixX, matrixY, true);
               ++matrixX;
            }

            ++matrixY;
         }
      }

      return a(matrix);
   }

   /**
    * Only cells holding exactly 1 are set. Every other value leaves the cell as it is after
    * result.b().
    */
   private static BitMatrix a(ByteMatrix matrix) {
      int width = matrix.c();
      int height = matrix.b();
      BitMatrix result = new BitMatrix(width, height);
      result.b();

      for(int x = 0; x < width; ++x) {
         for(int y = 0; y < height; ++y) {
            if (matrix.a(x, y) == 1) {
               result.b(x, y);
            }
         }
      }

      return result;
   }

   @Override
   public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) {
      // Empty contents are rejected even before the format is checked.
      if (contents.isEmpty()) {
         throw new IllegalArgumentException("Found empty contents");
      } else if (format != BarcodeFormat.DATA_MATRIX) {
         StringBuilder message = new StringBuilder();
         message.append("Can only encode DATA_MATRIX, but got ");
         message.append(format);
         throw new IllegalArgumentException(message.toString());
      } else if (width >= 0 && height >= 0) {
         SymbolShapeHint shape = SymbolShapeHint.FORCE_NONE;
         Dimension minSize = null;
         Dimension maxSize = null;
         // With null hints, shape stays FORCE_NONE and neither size bound applies. A hint of the
         // wrong type fails the cast with ClassCastException.
         if (hints != null) {
            SymbolShapeHint requestedShape = (SymbolShapeHint)hints.get(EncodeHintType.DATA_MATRIX_SHAPE);
            if (requestedShape != null) {
               shape = requestedShape;
            }

            Dimension requestedMinSize = (Dimension)hints.get(EncodeHintType.MIN_SIZE);
            if (requestedMinSize != null) {
               minSize = requestedMinSize;
            }

            Dimension requestedMaxSize = (Dimension)hints.get(EncodeHintType.MAX_SIZE);
            if (requestedMaxSize != null) {
               maxSize = requestedMaxSize;
            }
         }

         // The order is fixed: the encoded length picks the symbol, the symbol drives error
         // correction, and the codewords feed placement.
         String encoded = HighLevelEncoder.a(contents, shape, minSize, maxSize);
         SymbolInfo symbolInfo = SymbolInfo.a(encoded.length(), shape, minSize, maxSize, true);
         String codewords = ErrorCorrection.a(encoded, symbolInfo);
         DefaultPlacement placement = new DefaultPlacement(codewords, symbolInfo.e(), symbolInfo.d());
         // Runs before the placement is read into the matrix below.
         placement.a();
         return a(placement, symbolInfo);
      } else {
         StringBuilder message = new StringBuilder();
         message.append("Requested dimensions are too small: ");
         message.append(width);
         message.append('x');
         message.append(height);
         throw new IllegalArgumentException(message.toString());
      }
   }
}
