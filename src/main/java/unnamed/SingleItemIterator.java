/*
 * Iterator that yields its one value and then reports exhaustion; any further next call goes
 * through IteratorFailures.noSuchElement.
 */
package unnamed;

public final class SingleItemIterator extends BaseIterator {
	public final Object value;
	public boolean consumed;

	public SingleItemIterator(Object value) {
		super(4);
		this.value = value;
	}

	@Override
	public final boolean hasNext() {
		return !consumed;
	}

	@Override
	public final Object next() {
		if (!consumed) {
			consumed = true;
			return value;
		}
		IteratorFailures.noSuchElement();
		return null;
	}
}
