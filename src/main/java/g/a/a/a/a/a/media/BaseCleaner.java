/*
 * Empty base class with no members; ViewCleaner extends it.
 */
package g.a.a.a.a.a.media;

public class BaseCleaner {

}
