package unnamed;

import com.google.zxing.datamatrix.encoder.SymbolInfo;

// Data Matrix encoding progress: the message, the codewords written so far, the read position,
// the current mode and the symbol size chosen for the codewords.
public final class EncodingState {
    public final String message;
    public final StringBuilder codewords;
    public int position;
    public int mode;
    public int skipAtEnd;
    public Symbol symbolInfo;

    public EncodingState(String message) {
        this.message = message;
        this.codewords = new StringBuilder(message.length());
    }

    public boolean hasMoreCharacters() {
        return position < message.length() - skipAtEnd;
    }

    public int currentChar() {
        return message.charAt(position);
    }

    // Picks the smallest symbol holding `length` data codewords, keeping the current one if it fits.
    public void updateSymbolInfo(int length) {
        if (symbolInfo == null || length > symbolInfo.dataCapacity) {
            symbolInfo = new Symbol(SymbolInfo.lookup(length).getDataCapacity());
        }
    }

    public static final class Symbol {
        public final int dataCapacity;

        public Symbol(int dataCapacity) {
            this.dataCapacity = dataCapacity;
        }
    }
}
