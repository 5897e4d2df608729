/*
 * Merges another message's extension fields into this builder's own set, cloning the set once
 * before the first write so the shared starting set is never changed.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public abstract class ExtensionSetMerger extends ExtendableBuilderBase implements ExtensionsHolder {
	public boolean frozen;
	public ExtensionFieldSet extensions = ExtensionFieldSet.empty;

	public final void mergeFrom(ExtensionMessage other) {
		SortedEntryMap fields;
		// frozen marks that extensions already holds a private clone, so later merges skip the
		// copy.
		if (!this.frozen) {
			this.extensions = this.extensions.clone();
			this.frozen = true;
		}
		ExtensionFieldSet target = this.extensions;
		ExtensionFieldSet source = other.extensions;
		int i = 0;
		while (true) {
			int size = source.fields.entries.size();
			fields = source.fields;
			if (i >= size) {
				break;
			}
			target.mergeEntry((Map.Entry) fields.entries.get(i));
			i++;
		}
		// Entries kept outside the sorted array part are merged after it.
		Iterator it = fields.overflowEntries().iterator();
		while (it.hasNext()) {
			target.mergeEntry((Map.Entry) it.next());
		}
	}
}
