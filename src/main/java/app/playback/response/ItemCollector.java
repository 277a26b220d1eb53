/*
 * Consumer that appends stream items to a shared list, casting by type: 0 expects Chapter (used by
 * ChapterList) and any other value expects ExternalLink (used by MovieInfo for exlinks). An item
 * of the other class throws ClassCastException.
 */
package app.playback.response;

import java.util.ArrayList;
import java.util.function.Consumer;

public final class ItemCollector implements Consumer
{
    public final int type;
    public final ArrayList list;

    public ItemCollector(int i, ArrayList l)
    {
        type = i;
        list = l;
    }

    @Override
    public final void accept(Object o)
    {
        switch (type)
        {
            case 0:
            {
                list.add((Chapter) o);
                break;
            }

            default:
            {
                list.add((ExternalLink) o);
                break;
            }
        }
    }
}
