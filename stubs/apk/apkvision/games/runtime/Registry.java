// Stand-in for the launcher's native runtime registry, which is not here. It keeps each class that
// registers under its index and gives an opaque name for each entry of the string table; it decodes
// nothing.
package apk.apkvision.games.runtime;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Registry
{
	private static final Map<Integer, Class<?>> classes = new ConcurrentHashMap<>();

	public static void register(int index, Class<?> type)
	{
		classes.put(index, type);
	}

	public static String string(int index)
	{
		return "s" + index;
	}
}
