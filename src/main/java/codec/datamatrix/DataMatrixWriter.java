/*
 * Encodes text as a Data Matrix ECC 200 symbol using ZXing's encoder classes and returns it as a
 * BitMatrix. encode checks its arguments and reads the optional shape and minimum and maximum size
 * hints. It then runs high-level encoding, picks a symbol size for the encoded length, appends
 * error-correction codewords and places them into a grid of data bits. encodeLowLevel wraps each
 * data region in its pattern rows and columns and converts the result. The width and height
 * arguments are only checked for being non-negative; the returned matrix's size comes from the
 * chosen symbol, and no state is kept between calls.
 */
package codec.datamatrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Dimension;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;

import java.util.Map;

import com.google.zxing.common.BitMatrix;

import com.google.zxing.datamatrix.encoder.DefaultPlacement;
import com.google.zxing.datamatrix.encoder.ErrorCorrection;
import com.google.zxing.datamatrix.encoder.HighLevelEncoder;
import com.google.zxing.datamatrix.encoder.SymbolInfo;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

import com.google.zxing.qrcode.encoder.ByteMatrix;

public final class DataMatrixWriter implements Writer {
   // Lays the placed data bits out into the symbol, adding the finder and alignment patterns around each region
   private static BitMatrix encodeLowLevel(DefaultPlacement placement, SymbolInfo symbolInfo) {
      // Data width and height count only data cells. The output adds one column on each side and
      // one row above and below every region: for example dataWidth 16 with matrixWidth 8 gives 16
      // + 2 × 2 = 20 output columns. The writes below fill the ByteMatrix, sized from symbolInfo,
      // row by row, so the two counts must match.
      int dataWidth = symbolInfo.getSymbolDataWidth();
      int dataHeight = symbolInfo.getSymbolDataHeight();
      ByteMatrix matrix = new ByteMatrix(symbolInfo.getSymbolWidth(), symbolInfo.getSymbolHeight());
      // matrixY is the output row and runs ahead of y by the pattern rows already written; matrixX
      // restarts at 0 for each output row in the same way.
      int matrixY = 0;

      for(int y = 0; y < dataHeight; ++y) {
         // At each multiple of symbolInfo.matrixHeight, a row of alternating cells (even x on) is emitted
         // before the data row.
         if (y % symbolInfo.matrixHeight == 0) {
            int matrixX = 0;

            for(int x = 0; x < symbolInfo.getSymbolWidth(); ++x) {
               boolean on;
               if (x % 2 == 0) {
                  on = true;
               } else {
                  on = false;
               }

               matrix.set(matrixX, matrixY, on);
               ++matrixX;
            }

            ++matrixY;
         }

         int matrixX = 0;

         for(int x = 0; x < dataWidth; ++x) {
            // A solid cell opens every group of symbolInfo.matrixWidth data columns.
            if (x % symbolInfo.matrixWidth == 0) {
               matrix.set(matrixX, matrixY, true);
               ++matrixX;
            }

            boolean bit;
            if (placement.getBit(x, y)) {
               bit = true;
            } else {
               bit = false;
            }

            matrix.set(matrixX, matrixY, bit);
            ++matrixX;
            // After the last column of each region comes a cell that alternates by data row, on
            // when y is even. It tests y, not matrixY, so the phase is counted in data rows only.
            if (x % symbolInfo.matrixWidth == symbolInfo.matrixWidth - 1) {
               if (y % 2 == 0) {
                  bit = true;
               } else {
                  bit = false;
               }

               matrix.set(matrixX, matrixY, bit);
               ++matrixX;
            }
         }

         ++matrixY;
         // After the last data row of each region a fully solid row closes it; with matrixHeight 8
         // this happens after y = 7, 15 and so on, each time adding one output row.
         if (y % symbolInfo.matrixHeight == symbolInfo.matrixHeight - 1) {
            matrixX = 0;

            for(int x = 0; x < symbolInfo.getSymbolWidth(); ++x) {
               matrix.set(matrixX, matrixY, true);
               ++matrixX;
            }

            ++matrixY;
         }
      }

      return convertByteMatrixToBitMatrix(matrix);
   }

   /**
    * Only cells holding exactly 1 are set. Every other value leaves the cell as it is after
    * result.clear().
    */
   private static BitMatrix convertByteMatrixToBitMatrix(ByteMatrix matrix) {
      int width = matrix.getWidth();
      int height = matrix.getHeight();
      BitMatrix result = new BitMatrix(width, height);
      result.clear();

      for(int x = 0; x < width; ++x) {
         for(int y = 0; y < height; ++y) {
            if (matrix.get(x, y) == 1) {
               result.set(x, y);
            }
         }
      }

      return result;
   }

   @Override
   public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) {
      // Delegates with no hints, so the shape stays FORCE_NONE and no size bounds apply.
      return encode(contents, format, width, height, null);
   }

   @Override
   public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) {
      // A null contents throws NullPointerException here, before the format is checked.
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
         if (hints != null) {
            // A hint stored under one of these keys with another type throws ClassCastException at
            // the cast; a missing key keeps the default.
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

         // The order matters because each step consumes the previous one's output. The encoded
         // length chooses the symbol, the symbol fixes the error-correction codewords, and its
         // data width and height size the placement grid.
         String encoded = HighLevelEncoder.encodeHighLevel(contents, shape, minSize, maxSize);
         SymbolInfo symbolInfo = SymbolInfo.lookup(encoded.length(), shape, minSize, maxSize, true);
         String codewords = ErrorCorrection.encodeECC200(encoded, symbolInfo);
         DefaultPlacement placement = new DefaultPlacement(codewords, symbolInfo.getSymbolDataWidth(), symbolInfo.getSymbolDataHeight());
         // place() fills the grid that encodeLowLevel reads through getBit, so it has to run
         // first.
         placement.place();
         return encodeLowLevel(placement, symbolInfo);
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
