/*
 * Holds embedded image data and lookup tables, and turns Base64 text into Bitmaps. decode only
 * concatenates its arguments, so a tag array is one Base64 string split into pieces. decodeBitmap
 * joins the pieces and decodes them, while loadBitmap takes a direct path for the embedded
 * imageBase64 array. The static block registers the class and fills all three arrays. It runs the
 * first time any member here is used, for example when DownloadManager builds its token through
 * decode.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import apk.apkvision.games.runtime.Registry;

public abstract class ImageAssets
{
	/**
	 * A one-element array holding a complete Base64 PNG image. loadBitmap recognises it by
	 * reference.
	 */
	public static String[] imageBase64;
	public static String[] labels;
	public static int[] keys;

	/**
	 * Base64.decode throws IllegalArgumentException on malformed input, and BitmapFactory returns
	 * null when the bytes are not an image it can decode.
	 */
	public static Bitmap decodeBitmap(String[] tag)
	{
		byte[] data = Base64.decode(decode(tag), Base64.DEFAULT);
		return BitmapFactory.decodeByteArray(data, 0, data.length);
	}

	/**
	 * Joins with no separator, so ("ab", "cd") gives "abcd". A null element is added as the text
	 * "null".
	 */
	public static String decode(String... tag)
	{
		return String.join("", tag);
	}

	public static Bitmap loadBitmap(String[] tag)
	{
		// The embedded image is decoded here, anything else by decodeBitmap
		if (tag == imageBase64)
		{
			// Reading element 0 covers the whole array, since it has exactly one element.
			String base64 = imageBase64[0];
			byte[] data = Base64.decode(base64, Base64.DEFAULT);
			return BitmapFactory.decodeByteArray(data, 0, data.length);
		}
		else
		{
			return decodeBitmap(tag);
		}
	}

	static
	{
		Registry.register(0, ImageAssets.class);


		imageBase64 = new String[] { "iVBORw0KGgoAAAANSUhEUgAAAMAAAADACAMAAABlApw1AAAABGdBTUEAALGPC/xhBQAAAwBQTFRFAAAAAQEBAgICAwMDBAQEBQUFBgYGBwcHCAgICQkJCgoKCwsLDAwMDQ0NDg4ODw8PEBAQEREREhISExMTFBQUFRUVFhYWFxcXGBgYGRkZGhoaGxsbHBwcHR0dHh4eHx8fICAgISEhIiIiIyMjJCQkJSUlJycnKCgoKSkpKioqKysrLCwsLi4uLy8vMDAwMTExMjIyMzMzNDQ0NTU1NjY2Nzc3ODg4OTk5Ojo6Ozs7PDw8PT09Pj4+Pz8/QEBAQUFBQkJCQ0NDRERERUVFRkZGR0dHSEhISUlJSkpKS0tLTExMTU1NTk5OT09PUFBQUVFRUlJSU1NTVFRUVVVVV1dXWFhYWVlZW1tbXFxcXV1dXl5eX19fYGBgYWFhY2NjZWVlZmZmZ2dnaGhoaWlpa2trbGxsbW1tbm5ub29vcHBwcXFxcnJyc3NzdHR0dXV1dnZ2eHh4eXl5enp6e3t7fHx8fX19fn5+f39/9iRD9itJ+XSIgICAgYGBg4ODhISEhYWFhoaGh4eHiIiIiYmJioqKi4uLjIyMjo6Oj4+PkJCQkpKSk5OTlJSUlZWVlpaWl5eXmZmZmpqam5ubnJycnZ2dnp6en5+foKCgoaGhoqKio6OjpKSkpaWlpqamp6enqKioqampqqqqrKysra2trq6ur6+vsLCwsbGxsrKys7OztbW1tra2t7e3uLi4ubm5urq6u7u7vLy8vr6+v7+/wMDAwcHBwsLCw8PDxMTExcXFxsbGx8fHyMjIycnJy8vLzMzMzc3Nzs7Oz8/P0NDQ0dHR0tLS1NTU1dXV1tbW19fX2NjY2dnZ2tra29vb3Nzc3d3d3t7e39/f4ODg4eHh4uLi4+Pj5OTk5eXl5ubm5+fn6Ojo6enp6urq6+vr7Ozs7e3t7u7u7+/v8PDw8fHx8vLy8/Pz9PT09fX19vb29/f3+Pj4+fn5+vr6+/v7/Pz8/f39/v7+////AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAvYuepgAAAAlwSFlzAAAOwQAADsEBuJFr7QAAABl0RVh0U29mdHdhcmUAcGFpbnQubmV0IDQuMC4xOdTWsmQAAAnLSURBVHhe7Zr7e1RHGcffs5srJEAogUUJgSClhUgLVgSsLVaxFUqR3iyYFm3FSpFSFBWNtbS0taVQKUG0FwuGXpBSBUVbqC1VCNJyCwVBYJMICZDr7s5/4PedmT1ndsmS8NM8eZ75/JJ35uyeM5+5vDNnn9DSHo4TsI0TsI0TsI0TsI0TsI0TsI0TsI0TsI0TsI0TsI0TsI0TsI0TsI0TsI0TsI0TsI0TsI0TsI0TsI0TsI0TsI0TsI0TsI0TsI0TsI0TsI0TsI0TsI0TsI0TsI0TsI0TsE3PF/h5D4dED8cJ2MYJ2MYJ2MYJ2MYJ2MYJXD6xU3t3117Qhc64cORfNcfadKEr0gXWRiLTO3TMxCZFNIO/MP9PLbpWrItEPn1cx+J/4yKRkq1iPT70G10leR4Vb+DvZvz9WFUJ0bTyyoIQ5RZX7E3omqO4/HsdC5HYM7s4j7xen1pwWNeg7sFIpOw/ugBewTeO6ThNIHEjUV/joyJ2JRmM/rOuXkWUdVTHie/hygNxcag30W3JVoH49fpeG3F9r6oTu0bKG4HcR9pVVS0Ka1UoRPOCXHWZqOCZmK5MzEFxXnDrNSge0XGawDH+epUuMKkClP2Cuo0pUB0mGndOiLbPEQ1s1JXgZC+iL/JoGgJ7+iPOKy0r9vC3Qk0TU6D1bhQoXFDA10OLtYEUKPpEFcAlBFbz92+I6xJggWk7doIda78UIur1rqw2BGqLifrs5ugX+O5fZJ3kTTTiaQ4CgaYx+N68Y82tjduuQgNXy0pDIPFLxFcsq62r2zcf+uF1upoFaK4/BJkFYl/jTxYac4gF7tVxfAX6+tpWDgOBFky68BoZ7kaLH5IRwzMr7yBHgcDviLxHVTui5USD6jkyBA70IfrMIRV/MJBo2FkZKoHCj2QBZBY4WUSF15D3W10EpoCIz0W7t3MUCDyBVs9RQ92GXh2nJzZKo4g+K/OBLxC/iaikiSOwHeMp2x0IJB7AEL8nQ1CND6yQkRKgOckhyCywgWjKSqLpwXpJERAH8ol+xIEv8I88LG3VT0IsMjPAR3j+Ihn5AufQqTNkFWgZQTSbHxQINGA23uE/u+0aogmyB1ggK4ty9sj6SwjEbyVadTBM/Rt0RbpAK0q38BOSAnWoyHtHXgN/xRR7VcdiBabLDhn5Ag2YId+VVSA+heg6Xm2BwDthCr0tI8mT6I8THLBA2beIbteLM6PAyULqfbgD4ut1RbpA7GYsAkOgowIL4Fl1DZxBD8/SPRjDdCltlqEvcLbIGAFRXVm5KlUAg190WkaS7R6F5YRlgRE1vSn/Q1mfWeA1j8rbRCVU/XFME7glVeBVdPmt/qwXCSTBwTqRYjnRd1ToC7Qj0Q4yWqgIBLDsh/t7pRBHsLHIC1Kg/X6MvlpsGQVmE30fA5lFg8/omjSB9vFEkwMBzqDDzQZtQrWaNmJLiMLbVOgLiMcQ3ZV+iggEphN93jgGRNEHj3EgBToO96Psv8sLmQQaB5KHITsTodBbuipNoA4tvp8DKdA0gSjHmLN45ACiShXOx2DoxR0InBqCcOIeY58BgcBXiaYa1xquIPohB0oggVveJIcgk8DbeOZ5fPwuom/qqjSBKizMlzhggSMLPfIq/cnGxNCHE2RN29VE39DXAgHxOu/0ubftSB4SmO4KiBN9KbyVyxkEEvchiXGAByY7L1VgFzq4+BRHLPAs8qT3sLzg8wL2G/mBfUZCMgTEhn4oYLd6VO0iTLcFxE+IrucVl0GgsYS8lzk43Y9CW2SVEri9ljn8weICbP/ycMAChCZiCu2U5SRH0cN/4OA5ov5ynwWmgDg4NZu/R/k/qNM13Rc4MYCyuGEZBP4Wol6yX2I36JnOMQRM7lQHMBbAXEBbJgdJCMQnYfph5sRnGG1JERCx92YqheH/VBXdF+AkMB4NyCCAJKY2PvE09g2dzlIFChbr9wwpkL8RW6+nTmRJfoVHIc00Roie0VVpAuD442P4tDlIVV6GQN0QCldnEmgq0UlLiL1h8tSpUwr0HiIZOmXZyeSSlVPoiUT9UDQjmM2gJpdya7AnY3Id0FUXCyAfV5ehslxudJchwP1T3ppBYGcWeT99UVKFU7ve8lmgoiPGGLeWAvcilWzAQrjbTETN+DyWyYPY8PxM04kAMuo4jN5GjgKBqXiBMPITCyzhIBBoLOWjZucCS1BrMEodA1ggSKM+EMjiW7TiwBB6U9UpFqIR8RYkUT2aoFMBsRfHwPvYPRC4h+hq4134OI5O8jgaCIjVHo0+36lAO55pkquW2CUE5NTZXwhX4zVMvB+iPqf251N+0GRfYP+uXfv84YpdixXJoxoILMMrXTJ/gw+zyfsjB4bA2RHkrelUoAZZfcKXNTfi2PxjWd2VAOdmesSYROeHUWjTi0RXBYcaXwAnqbF+0krcgf7mCRMIvO5Rjk5NzMt4O9jPgSHA70TDsBIuFkBDiv2ejM9CC+RgdinQgNVYYDw1gZeebyOJztNl4As8RBTxeziBt78xqQJH0G+LZcSwYRlOBqkCF8rJG92JQMtYopk6BtVIMrJVXQqIN7KIJsn3TMVbHg3oR546dkl8AfRwsGCaYS7fnAKBDrwiRP4rQ4B5qM+zpoBYzxn4YoF9efqUoziNg6A8lXUt0P513G6lipkGeVgYqnKAxBeoH4yBTW7AL6EhyzkIBMRmJLV7dEtbp2GnkV9LFWjFiRikC2DvKkz+VgTiSMnjeXy7FhCH+qLf/F+5hJjJ968wloUvIKrQwPHv833bN+BcUiSfaAjIzpi1D0s7tpt/X5BZKk1AbJJnmDSB9utwKOAbJ0EL5U8K3RAQ/FvIncGXX0Ex9JouMIFAx1x0e9aouUsqhiFnZKsfoAwBcbwUhZyyGdNK+LgxVr+WpAq04BR/kcABHMKeVKFiPzSfwt/uCJwZicb4bxDiE7xI9TVfcwIB0bpQdp8k5ym1NZoC4gAvUM3E5HJIFRDbsOrSBX6NDvd/vmQ6kKUn4jvdERCb0V0j/fTSMVm/+ScxBETi3Zuxc4BeU5LLPEVAXKgslas0NHK5v6elCXR8BdfTBM5Fo/XmM7Fj6JqGaDT5S45BczQaDY4W8XoUgwc0RaMy+yVpTbmaqN+6bMHyLcHXY7hsvAmL5n9XPbxo3cdGYuM7Bj+UYK/BN5JTNrmIeyxOwDZOwDZOwDZOwDZOwDZOwDb0sx6O+99p2zgB2zgB2zgB2zgB2zgB2zgB2zgB2zgB2zgB2zgB2zgB2zgB2zgB2zgB2zgB2zgB2zgB2zgB2zgB2zgB2zgB2zgB2zgB2zgB2zgB2zgB2zgB2zgB2zgB2zgB2zgB2zgB2zgBuyxd+n/MVtdgWxIuXAAAAABJRU5ErkJggg==" };

		// Read into locals first; they become the last two entries of labels.
		String sixth = Registry.string(1);
		String seventh = Registry.string(2);
		// Seven entries: registry strings 3 through 7 in order, followed by strings 1 and 2.
		labels = new String[]
				{
						Registry.string(3),
						Registry.string(4),
						Registry.string(5),
						Registry.string(6),
						Registry.string(7),
						sixth,
						seventh,
				};

		// Forty-three values, each between 1 and 246, fixed once when the class loads.
		keys = new int[]
				{
						50, 21, 28, 31, 5, 71, 171, 164, 246, 246, 211, 222, 207, 152, 213, 173, 174, 184, 170, 182, 133, 132, 218, 148, 108, 101, 121, 121, 123, 10, 95, 68, 83, 53, 43, 39, 33, 56, 6, 69, 6, 1, 244
				};
	}
}
