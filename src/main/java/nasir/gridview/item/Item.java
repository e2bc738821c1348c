/*
 * Holds a tile's drawable resource id, title and link; the adapter reads the first two through the
 * getters.
 */
package nasir.gridview.item;

/**
 * One provider tile: its icon, its name and its webmail link.
 */
public class Item {

	int image;
	String title;
	String link;

	public Item(int image, String title, String link) {
		this.image = image;
		this.title = title;
		this.link = link;
	}

	public int getImage() {
		return image;
	}

	public String getTitle() {
		return title;
	}

	public String getLink() {
		return link;
	}

}
