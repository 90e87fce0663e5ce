/*
 * Transaction step that applies a JS value under a tag. Mode 0 applies it to the object returned
 * by fragment.n() and also records the tag as true in that object's d map. Every other mode
 * applies the value directly to the held fragment.
 */
package app.measurement;

import androidx.fragment.app.j0_2;

import java.util.Map;

public final class FragmentTransactionStep implements TransactionStep {

	public final j0_2 fragment;
	public final String tag;
    public final int mode;

	public FragmentTransactionStep(j0_2 fragment, String tag, int mode) {
        this.mode = mode;
		this.fragment = fragment;
		this.tag = tag;
	}

	@Override
	public final j0_2 apply(JsValue value) {
        switch (mode) {
            case 0: {
                j0_2 transaction = fragment.n();
                transaction.q(tag, value);
                ((Map) transaction.d).put(tag, Boolean.TRUE);
				return transaction;
            }
            default: {
                fragment.q(tag, value);
                return fragment;
            }
        }
	}
}
