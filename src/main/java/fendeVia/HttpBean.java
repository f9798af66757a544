/*
 * Holds one HTTP_BEAN row for HttpBeanDao: an id, a URL and the result text stored for it.
 */
package fendeVia;

public class HttpBean {

    /**
     * Null until the bean is inserted; HttpBeanDao then sets it to the row id.
     */
    private Long id;
    private String url;
    private String result;

    public HttpBean() {
    }

    public HttpBean(Long id, String url, String result) {
        this.id = id;
        this.url = url;
        this.result = result;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
