package app.core;

import apk.apkvision.games.runtime.Registry;

import java.io.File;
import java.util.Comparator;

/**
 * Raw Comparator, so any Objects may be passed. The index is fixed at construction.
 */
public final class IndexComparator implements Comparator
{
	public final int index;

	public IndexComparator(int i)
	{
		index = i;
	}

	@Override
	public final int compare(Object o1, Object o2)
	{
		return Long.compare(((File)o2).lastModified(), ((File)o1).lastModified());
	}

	static
	{
		Registry.register(1, IndexComparator.class);
	}
}
