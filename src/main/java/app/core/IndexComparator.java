package app.core;

import apk.apkvision.games.runtime.Registry;

import java.util.Comparator;

/**
 * Raw Comparator, so any Objects may be passed. The index is fixed at construction, and compare
 * itself is native.
 */
public final class IndexComparator implements Comparator
{
	public final int index;

	public IndexComparator(int i)
	{
		index = i;
	}

	@Override
	public final native int compare(Object o1, Object o2);

	static
	{
		Registry.register(1, IndexComparator.class);
	}
}
