/*
 * Parses transaction XML with SAX into the transactions list, one Transaction2 per TRANSACTION
 * element. The parser drives three callbacks that share currentText, currentTransaction and
 * fields. startElement clears the text and, on TRANSACTION, starts a fresh transaction and map;
 * characters accumulates text; endElement decides where that text goes. STATUS and TRANSACTIONID
 * set the transaction's own fields, the named known tags only check that a transaction is open,
 * and every other tag is put into the map. Tag names are compared ignoring case, and results are
 * read from transactions once parsing ends.
 */
package app.payment.xml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public final class TransactionXmlHandler extends DefaultHandler {
    public String bufferedText;
    /**
     * Reset only in startElement, so at a parent's end tag it still holds the last child's text
     * plus any text after it: for <A><B>x</B>y</A>, B is stored as "x" and A as "xy".
     */
    public String currentText;
    public Transaction2 currentTransaction;
    /**
     * Raw map, shared by reference with the current transaction once the first unlisted tag inside
     * it ends.
     */
    public HashMap fields = new HashMap();
    public String merchantKey;
    public ArrayList<Transaction2> transactions = new ArrayList<>();
    public TransactionXmlHandler(String merchantKey) {
        this.merchantKey = merchantKey;
    }

    @Override // org.xml.sax.helpers.DefaultHandler, org.xml.sax.ContentHandler
    public final void characters(char[] ch, int start, int length) {
        // Each call appends to currentText, so text split over several calls is kept whole. A chunk
        // holding "]" is joined to the last chunk without one unless the text already begins with
        // it: "abc" then "de]" gives "abcde]". bufferedText is kept across elements.
        this.currentText = (this.currentText != null ? this.currentText : "") + new String(ch, start, length);
        if (!this.currentText.contains("]")) {
            this.bufferedText = this.currentText;
        }
        // A chunk containing "]" is joined to the last chunk without one
        if (this.currentText.contains("]")) {
            String buffered = this.bufferedText;
            // Example: an element whose text was "abc" leaves bufferedText at "abc"; the next
            // element's text "x]" does not start with it, so currentText becomes "abcx]".
            if (buffered != null && !this.currentText.startsWith(buffered)) {
                this.currentText = buffered + this.currentText;
            } else {
                this.currentText = this.currentText;
            }
        }
    }

    @Override // org.xml.sax.helpers.DefaultHandler, org.xml.sax.ContentHandler
    public final void endElement(String uri, String localName, String qName) {
        // localName is matched, not qName; a parser without namespace processing reports it as an
        // empty string, and then no tag matches and every text lands in the map under "".
        if (localName.equalsIgnoreCase("TRANSACTION")) {
            // currentTransaction is not cleared here, so tags after this end tag still check and
            // write the finished transaction; before any start tag it is null, and null is
            // appended.
            this.transactions.add(this.currentTransaction);
        }
        if (localName.equalsIgnoreCase("STATUS")) {
            // Throws NullPointerException when STATUS ends before any TRANSACTION has started.
            this.currentTransaction.status = this.currentText;
        }
        if (localName.equalsIgnoreCase("STATUSMSG")) {
            // These checks store nothing: they only throw NullPointerException for a tag outside a
            // transaction, and the exclusion list below keeps the text out of the map.
            Objects.requireNonNull(this.currentTransaction);
        }
        if (localName.equalsIgnoreCase("TXN_MODE")) {
            Objects.requireNonNull(this.currentTransaction);
        }
        if (localName.equalsIgnoreCase("TRANSACTIONID")) {
            this.currentTransaction.transactionId = this.currentText;
        }
        if (localName.equalsIgnoreCase("TRANSACTIONAMT")) {
            Objects.requireNonNull(this.currentTransaction);
        }
        if (localName.equalsIgnoreCase("TRANSACTIONSTATUS")) {
            Objects.requireNonNull(this.currentTransaction);
        }
        if (localName.equalsIgnoreCase("MERCHANTTRANSACTIONID")) {
            Objects.requireNonNull(this.currentTransaction);
        }
        if (localName.equalsIgnoreCase("MERCHANTPOSTTYPE")) {
            Objects.requireNonNull(this.currentTransaction);
        }
        if (localName.equalsIgnoreCase("MERCHANTKEY")) {
            Objects.requireNonNull(this.currentTransaction);
        }
        if (localName.equalsIgnoreCase("CUSTOMVAR")) {
            Objects.requireNonNull(this.currentTransaction);
        }
        // The exclusion list below names SECUREHASH and TXN_DATETIME rather than AP_SECUREHASH and
        // TXN_DATE_TIME, so these two are checked here and then also stored in the map, while
        // SECUREHASH and TXN_DATETIME text is stored nowhere.
        if (localName.equalsIgnoreCase("AP_SECUREHASH")) {
            Objects.requireNonNull(this.currentTransaction);
        }
        if (localName.equalsIgnoreCase("TXN_DATE_TIME")) {
            Objects.requireNonNull(this.currentTransaction);
        }
        if (localName.equalsIgnoreCase("TXN_CURRENCY_CODE")) {
            Objects.requireNonNull(this.currentTransaction);
        }
        if (localName.equalsIgnoreCase("TRANSACTIONVARIANT")) {
            Objects.requireNonNull(this.currentTransaction);
        }
        if (localName.equalsIgnoreCase("CHMOD")) {
            Objects.requireNonNull(this.currentTransaction);
        }
        if (localName.equalsIgnoreCase("BANKNAME")) {
            Objects.requireNonNull(this.currentTransaction);
        }
        if (localName.equalsIgnoreCase("CARDISSUER")) {
            Objects.requireNonNull(this.currentTransaction);
        }
        if (localName.equalsIgnoreCase("FULLNAME")) {
            Objects.requireNonNull(this.currentTransaction);
        }
        if (localName.equalsIgnoreCase("EMAIL")) {
            Objects.requireNonNull(this.currentTransaction);
        }
        if (localName.equalsIgnoreCase("CONTACTNO")) {
            Objects.requireNonNull(this.currentTransaction);
        }
        if (localName.equalsIgnoreCase("MERCHANT_NAME")) {
            Objects.requireNonNull(this.currentTransaction);
        }
        if (localName.equalsIgnoreCase("SETTLEMENT_DATE")) {
            Objects.requireNonNull(this.currentTransaction);
        }
        if (localName.equalsIgnoreCase("SURCHARGE")) {
            Objects.requireNonNull(this.currentTransaction);
        }
        if (localName.equalsIgnoreCase("BILLEDAMOUNT")) {
            Objects.requireNonNull(this.currentTransaction);
        }
        if (localName.equalsIgnoreCase("ISRISK")) {
            Objects.requireNonNull(this.currentTransaction);
        }
        // Any tag not in this list is stored under its local name in the current transaction's map,
        // and that map is attached to the current transaction. A repeated tag keeps its last text.
        // Before any TRANSACTION has started, the text goes only into the map.
        if (!localName.equalsIgnoreCase("TRANSACTION") && !localName.equalsIgnoreCase("STATUS") && !localName.equalsIgnoreCase("STATUSMSG") && !localName.equalsIgnoreCase("TXN_MODE") && !localName.equalsIgnoreCase("TRANSACTIONID") && !localName.equalsIgnoreCase("TRANSACTIONAMT") && !localName.equalsIgnoreCase("TRANSACTIONSTATUS") && !localName.equalsIgnoreCase("MERCHANTTRANSACTIONID") && !localName.equalsIgnoreCase("MERCHANTPOSTTYPE") && !localName.equalsIgnoreCase("MERCHANTKEY") && !localName.equalsIgnoreCase("SECUREHASH") && !localName.equalsIgnoreCase("CUSTOMVAR") && !localName.equalsIgnoreCase("TXN_DATETIME") && !localName.equalsIgnoreCase("TXN_CURRENCY_CODE") && !localName.equalsIgnoreCase("TRANSACTIONVARIANT") && !localName.equalsIgnoreCase("CHMOD") && !localName.equalsIgnoreCase("BANKNAME") && !localName.equalsIgnoreCase("CARDISSUER") && !localName.equalsIgnoreCase("FULLNAME") && !localName.equalsIgnoreCase("EMAIL") && !localName.equalsIgnoreCase("CONTACTNO") && !localName.equalsIgnoreCase("MERCHANT_NAME") && !localName.equalsIgnoreCase("SETTLEMENT_DATE") && !localName.equalsIgnoreCase("SURCHARGE") && !localName.equalsIgnoreCase("BILLEDAMOUNT") && !localName.equalsIgnoreCase("ISRISK")) {
            // Keys keep the tag's own case, so "Amount" and "AMOUNT" become separate entries even
            // though the checks above ignore case.
            this.fields.put(localName, this.currentText);
            if (this.currentTransaction != null) {
                // A transaction with no unlisted tags never gets this assignment, and its fields
                // stays null.
                this.currentTransaction.fields = this.fields;
            }
        }
    }

    @Override // org.xml.sax.helpers.DefaultHandler, org.xml.sax.ContentHandler
    public final void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Clearing on every start tag keeps a child's text apart from text seen before it.
        this.currentText = "";
        if (localName.equalsIgnoreCase("TRANSACTION")) {
            this.currentTransaction = new Transaction2();
            // A new map per transaction is needed because the previous transaction still holds the
            // old one by reference; reusing it would overwrite that transaction's entries.
            this.fields = new HashMap();
        }
    }
}
