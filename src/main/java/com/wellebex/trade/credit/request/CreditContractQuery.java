package com.wellebex.trade.credit.request;

import com.wellebex.trade.message2.TradeRequest;

/**
 * 合约查询(7786)
 */
public final class CreditContractQuery extends TradeRequest
{
    /**
     * <pre>
     * 构造交易类CreditContractQuery请求对象. 
     * 
     * @返回  交易类的请求对象.
     * @exception 无异常
     * 
     * </pre>
     */
    public CreditContractQuery ()
    {
        // Keep equal to the value in setReturnCode(7786) below, and change both together.
        super(7786);
    }

    /**
     * <pre>
     * 构造交易类CreditContractQuery响应对象. 
     * 
     * @param content 接收报文数据
     * @返回  交易类的响应对象.
     * @exception 无异常
     * 
     * </pre>
     */
    public CreditContractQuery (byte[] content)
    {
        super(content);
        setReturnCode(7786);
    }

    /**
     * Reads "margin_alert_ratio" as raw text with no numeric parsing, and returns "" when dataSet
     * is null.
     */
    public final String getMarginAlertRatio ()
    {

        // 获取请求数据
        if (dataSet != null)
            {
                return dataSet.getString("margin_alert_ratio");
            }
        else
            return "";
    }

    /**
     * <pre>
     * 市场代码
     * 
     * @param exchangeTypeIn
     *            字段对应的参数值
     * 
     * @exception 异常
     * 
     * </pre>
     */
    @Override
    public final void setExchangeType (String exchangeTypeIn)
    {

        // 设置请求数据
        if (dataSet != null)
            {
                // This class sets request fields and reads reply fields through one dataSet, so
                // this setter and getExchangeType share the "exchange_type" column.
                dataSet.addColumn("exchange_type");
                if (dataSet.getRowCount() == 0)
                    dataSet.getRowCount();
                dataSet.putString("exchange_type", exchangeTypeIn);
            }
    }

    /**
     * <pre>
     * 资金账号
     * 
     * @返回  字段对应的参数值
     * @exception 异常
     * 
     * </pre>
     */
    @Override
    public final String getFundAccount ()
    {

        // 获取请求数据
        if (dataSet != null)
            {
                // Overrides the base getter to read "fund_account" from this dataSet. Like the
                // other getters it falls back to "" instead of null.
                return dataSet.getString("fund_account");
            }
        else
            return "";
    }

    /**
     * <pre>
     * 查询开始日
     * 
     * @param beginDateIn
     *            字段对应的参数值
     * 
     * @exception 异常
     * 
     * </pre>
     */
    public final void setBackBeginDate (String beginDateIn)
    {

        // 设置请求数据
        if (dataSet != null)
            {
                // Writes "back_begin_date", a different column from the "begin_date" written by
                // setBeginDate, though both are documented as 查询开始日.
                dataSet.addColumn("back_begin_date");
                if (dataSet.getRowCount() == 0)
                    dataSet.getRowCount();
                dataSet.putString("back_begin_date", beginDateIn);
            }
    }

    /**
     * <pre>
     * 查询结束日
     * 
     * @param backEndDateIn
     *            字段对应的参数值
     * 
     * @exception 异常
     * 
     * </pre>
     */
    public final void setBackEndDate (String backEndDateIn)
    {

        // 设置请求数据
        if (dataSet != null)
            {
                // Pairs with setBackBeginDate. The back_* pair and the begin_date/end_date pair
                // fill separate columns, and both pairs may be set on one request.
                dataSet.addColumn("back_end_date");
                if (dataSet.getRowCount() == 0)
                    dataSet.getRowCount();
                dataSet.putString("back_end_date", backEndDateIn);
            }
    }

    /**
     * <pre>
     * 查询开始日
     * 
     * @param beginDateIn
     *            字段对应的参数值
     * 
     * @exception 异常
     * 
     * </pre>
     */
    public final void setBeginDate (String beginDateIn)
    {

        // 设置请求数据
        if (dataSet != null)
            {
                // Fills "begin_date" only. See setBackBeginDate for the separate "back_begin_date"
                // column.
                dataSet.addColumn("begin_date");
                if (dataSet.getRowCount() == 0)
                    dataSet.getRowCount();
                dataSet.putString("begin_date", beginDateIn);
            }
    }

    /**
     * <pre>
     * 按合约编号查询
     * 
     * @param contractIdIn
     *            字段对应的参数值
     * 
     * @exception 异常
     * 
     * </pre>
     */
    public final void setContractId (String contractIdIn)
    {

        // 设置请求数据
        if (dataSet != null)
            {
                // Shares the "contract_id" column with getContractId below.
                dataSet.addColumn("contract_id");
                if (dataSet.getRowCount() == 0)
                    dataSet.getRowCount();
                dataSet.putString("contract_id", contractIdIn);
            }
    }

    /**
     * <pre>
     * 客户编号
     * 
     * @返回  字段对应的参数值
     * @exception 异常
     * 
     * </pre>
     */
    @Override
    public final String getClientId ()
    {

        // 获取请求数据
        if (dataSet != null)
            {
                // Reads "client_id" and returns "" when dataSet is null, the same as the
                // non-overriding getters.
                return dataSet.getString("client_id");
            }
        else
            return "";
    }

    /**
     * Reads "av_margin_ratio" as text. An empty result may mean there was no dataSet rather than
     * an empty value.
     */
    public final String getAvMarginRatio ()
    {

        // 获取请求数据
        if (dataSet != null)
            {
                return dataSet.getString("av_margin_ratio");
            }
        else
            return "";
    }

    /**
     * <pre>
     * 查询结束日
     * 
     * @param endDateIn
     *            字段对应的参数值
     * 
     * @exception 异常
     * 
     * </pre>
     */
    public final void setEndDate (String endDateIn)
    {

        // 设置请求数据
        if (dataSet != null)
            {
                // Pairs with setBeginDate. Dates are passed as strings, and no format or order
                // check against the begin date is done here.
                dataSet.addColumn("end_date");
                if (dataSet.getRowCount() == 0)
                    dataSet.getRowCount();
                dataSet.putString("end_date", endDateIn);
            }
    }

    /**
     * <pre>
     * 查询类别
     * 
     * @param queryTypeIn
     *            字段对应的参数值
     * 
     * @exception 异常
     * 
     * </pre>
     */
    public final void setQueryType (String queryTypeIn)
    {

        // 设置请求数据
        if (dataSet != null)
            {
                // The query type is stored exactly as given, with no check against allowed values.
                dataSet.addColumn("query_type");
                if (dataSet.getRowCount() == 0)
                    dataSet.getRowCount();
                dataSet.putString("query_type", queryTypeIn);
            }
    }

    /**
     * <pre>
     * 合约编号
     * 
     * @返回  字段对应的参数值
     * @exception 异常
     * 
     * </pre>
     */
    public final String getContractId ()
    {

        // 获取请求数据
        if (dataSet != null)
            {
                // Documented as 合约编号 like getPapercontId, but this reads "contract_id" and that
                // one reads "papercont_id", so they are separate fields.
                return dataSet.getString("contract_id");
            }
        else
            return "";
    }

    /**
     * <pre>
     * 实际还款日期
     * 
     * @返回  字段对应的参数值
     * @exception 异常
     * 
     * </pre>
     */
    public final String getDateBack ()
    {

        // 获取请求数据
        if (dataSet != null)
            {
                // "date_back" is a separate column from the "real_date_back" read by
                // getRealDateBack.
                return dataSet.getString("date_back");
            }
        else
            return "";
    }

    /**
     * <pre>
     * 委托日期
     * 
     * @返回  字段对应的参数值
     * @exception 异常
     * 
     * </pre>
     */
    public final String getEntrustDate ()
    {

        // 获取请求数据
        if (dataSet != null)
            {
                return dataSet.getString("entrust_date");
            }
        else
            return "";
    }

    /**
     * <pre>
     * 市场代码
     * 
     * @返回  字段对应的参数值
     * @exception 异常
     * 
     * </pre>
     */
    public final String getExchangeType ()
    {

        // 获取请求数据
        if (dataSet != null)
            {
                return dataSet.getString("exchange_type");
            }
        else
            return "";
    }

    /**
     * <pre>
     * 资金提供方
     * 
     * @返回  字段对应的参数值
     * @exception 异常
     * 
     * </pre>
     */
    public final String getFunderNo ()
    {

        // 获取请求数据
        if (dataSet != null)
            {
                return dataSet.getString("funder_no");
            }
        else
            return "";
    }

    /**
     * <pre>
     * 资金用途
     * 
     * @返回  字段对应的参数值
     * @exception 异常
     * 
     * </pre>
     */
    public final String getFundUsage ()
    {

        // 获取请求数据
        if (dataSet != null)
            {
                return dataSet.getString("fund_usage");
            }
        else
            return "";
    }

    /**
     * <pre>
     * 合约编号
     * 
     * @返回  字段对应的参数值
     * @exception 异常
     * 
     * </pre>
     */
    public final String getPapercontId ()
    {

        // 获取请求数据
        if (dataSet != null)
            {
                return dataSet.getString("papercont_id");
            }
        else
            return "";
    }

    /**
     * <pre>
     * 点收日或实际还款日
     * 
     * @返回  字段对应的参数值
     * @exception 异常
     * 
     * </pre>
     */
    public final String getRealDateBack ()
    {

        // 获取请求数据
        if (dataSet != null)
            {
                return dataSet.getString("real_date_back");
            }
        else
            return "";
    }

    /**
     * <pre>
     * 市值
     * 
     * @返回  字段对应的参数值
     * @exception 异常
     * 
     * </pre>
     */
    public final String getReMarketValue ()
    {

        // 获取请求数据
        if (dataSet != null)
            {
                // The market value arrives as a string, so callers parse it and must handle "".
                return dataSet.getString("re_market_value");
            }
        else
            return "";
    }

    /**
     * <pre>
     * 融资融券业务类型
     * 
     * @返回  字段对应的参数值
     * @exception 异常
     * 
     * </pre>
     */
    public final String getSrpApplyType ()
    {

        // 获取请求数据
        if (dataSet != null)
            {
                return dataSet.getString("srp_apply_type");
            }
        else
            return "";
    }

    /**
     * <pre>
     * 融资融券类别
     * 
     * @返回  字段对应的参数值
     * @exception 异常
     * 
     * </pre>
     */
    public final String getSrpKind ()
    {

        // 获取请求数据
        if (dataSet != null)
            {
                return dataSet.getString("srp_kind");
            }
        else
            return "";
    }

    /**
     * <pre>
     * 股东账号
     * 
     * @返回  字段对应的参数值
     * @exception 异常
     * 
     * </pre>
     */
    public final String getStockAccount ()
    {

        // 获取请求数据
        if (dataSet != null)
            {
                return dataSet.getString("stock_account");
            }
        else
            return "";
    }

    /**
     * <pre>
     * 证券代码
     * 
     * @返回  字段对应的参数值
     * @exception 异常
     * 
     * </pre>
     */
    public final String getStockCode ()
    {

        // 获取请求数据
        if (dataSet != null)
            {
                return dataSet.getString("stock_code");
            }
        else
            return "";
    }

    /**
     * <pre>
     * 证券名称
     * 
     * @返回  字段对应的参数值
     * @exception 异常
     * 
     * </pre>
     */
    public final String getStockName ()
    {

        // 获取请求数据
        if (dataSet != null)
            {
                return dataSet.getString("stock_name");
            }
        else
            return "";
    }

}
