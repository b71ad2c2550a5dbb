/*
 * Names each kind of element the model builds. Every constant overrides toString to return its tag
 * name, which code such as XmlTitle.toString interpolates straight into markup.
 */
package group.flowbird.mpp.model.xml

enum class XmlElementType {
    XML_TITLE {
        override fun toString(): String {
            // Returns "?xml", so XmlTitle.toString opens with "<?xml" and closes with "?>" rather
            // than forming an ordinary tag.
            return "?xml"
        }
    },
    ENTRY {
        override fun toString(): String = "entry"
    },
    DIV {
        override fun toString(): String = "div"
    },
    SPAN {
        override fun toString(): String = "span"
    },
    A {
        override fun toString(): String = "a"
    },
    UL {
        override fun toString(): String = "ul"
    },
    LI {
        override fun toString(): String = "li"
    },
    ID {
        override fun toString(): String = "id"
    },
    TITLE {
        override fun toString(): String = "title"
    },
    UPDATED {
        override fun toString(): String = "updated"
    },
    AUTHOR {
        override fun toString(): String = "author"
    },
    NAME {
        override fun toString(): String = "name"
    },
    CATEGORY {
        override fun toString(): String = "category"
    },
    CONTENT {
        override fun toString(): String = "content"
    },
}
