package com.wellebex.trade.credit.request;

import com.wellebex.trade.message2.TradeRequest;

/**
 * 融资融券类别查询(7785)
 */
public final class SrpKindQueryResponse extends TradeRequest
{
    /**
     * <pre>
     * 构造交易类SrpKindQueryResponse请求对象. 
     * 
     * @返回  交易类的请求对象.
     * @exception 无异常
     * 
     * </pre>
     */
    public SrpKindQueryResponse ()
    {
        // Same code as setReturnCode(7785) in the byte[] constructor, so keep the two equal.
        super(7785);
    }

    /**
     * <pre>
     * 构造交易类SrpKindQueryResponse响应对象. 
     * 
     * @param content 接收报文数据
     * @返回  交易类的响应对象.
     * @exception 无异常
     * 
     * </pre>
     */
    public SrpKindQueryResponse (byte[] content)
    {
        super(content);
        setReturnCode(7785);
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
                // Every getter here returns the column text unchanged, or "" when dataSet is null.
                // Rates, amounts and day counts are not parsed.
                return dataSet.getString("funder_no");
            }
        else
            return "";
    }

    /**
     * <pre>
     * 初始金额
     * 
     * @返回  字段对应的参数值
     * @exception 异常
     * 
     * </pre>
     */
    public final String getInitialBalance ()
    {

        // 获取请求数据
        if (dataSet != null)
            {
                return dataSet.getString("initial_balance");
            }
        else
            return "";
    }

    /**
     * <pre>
     * 付息周期类别
     * 
     * @返回  字段对应的参数值
     * @exception 异常
     * 
     * </pre>
     */
    public final String getInterestPeriodType ()
    {

        // 获取请求数据
        if (dataSet != null)
            {
                return dataSet.getString("interest_period_type");
            }
        else
            return "";
    }

    /**
     * <pre>
     * 最长逾期日数
     * 
     * @返回  字段对应的参数值
     * @exception 异常
     * 
     * </pre>
     */
    public final String getMaxPenaltyDays ()
    {

        // 获取请求数据
        if (dataSet != null)
            {
                // The day count arrives as a string, so callers must parse it and handle "".
                return dataSet.getString("max_penalty_days");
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
     * 融资逾期费率
     * 
     * @返回  字段对应的参数值
     * @exception 异常
     * 
     * </pre>
     */
    public final String getPriDelayRate ()
    {

        // 获取请求数据
        if (dataSet != null)
            {
                // The rate is raw text with no scale applied here, and it is read from
                // "pri_delay_rate".
                return dataSet.getString("pri_delay_rate");
            }
        else
            return "";
    }

    /**
     * <pre>
     * 回报单位
     * 
     * @返回  字段对应的参数值
     * @exception 异常
     * 
     * </pre>
     */
    public final String getReportUnit ()
    {

        // 获取请求数据
        if (dataSet != null)
            {
                return dataSet.getString("report_unit");
            }
        else
            return "";
    }

    /**
     * <pre>
     * 融资融券类别利息比例
     * 
     * @返回  字段对应的参数值
     * @exception 异常
     * 
     * </pre>
     */
    public final String getSrpInterestRatio ()
    {

        // 获取请求数据
        if (dataSet != null)
            {
                return dataSet.getString("srp_interest_ratio");
            }
        else
            return "";
    }

    /**
     * <pre>
     * 融资融券类别代码
     * 
     * @返回  字段对应的参数值
     * @exception 异常
     * 
     * </pre>
     */
    public final String getSrpKindCode ()
    {

        // 获取请求数据
        if (dataSet != null)
            {
                return dataSet.getString("srp_kind_code");
            }
        else
            return "";
    }

    /**
     * <pre>
     * 融资融券类别天数
     * 
     * @返回  字段对应的参数值
     * @exception 异常
     * 
     * </pre>
     */
    public final String getSrpKindDays ()
    {

        // 获取请求数据
        if (dataSet != null)
            {
                return dataSet.getString("srp_kind_days");
            }
        else
            return "";
    }

    /**
     * <pre>
     * 融资融券类别名称
     * 
     * @返回  字段对应的参数值
     * @exception 异常
     * 
     * </pre>
     */
    public final String getSrpKindName ()
    {

        // 获取请求数据
        if (dataSet != null)
            {
                return dataSet.getString("srp_kind_name");
            }
        else
            return "";
    }

    /**
     * <pre>
     * 上限日期
     * 
     * @返回  字段对应的参数值
     * @exception 异常
     * 
     * </pre>
     */
    public final String getUpLimitDate ()
    {

        // 获取请求数据
        if (dataSet != null)
            {
                // "up_limit_date" and the "down_limit_date" read by getDownLimitDate are separate
                // columns.
                return dataSet.getString("up_limit_date");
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
                // getExchangeType below reads this same "exchange_type" column from the shared
                // dataSet.
                dataSet.addColumn("exchange_type");
                if (dataSet.getRowCount() == 0)
                    dataSet.getRowCount();
                dataSet.putString("exchange_type", exchangeTypeIn);
            }
    }

    /**
     * <pre>
     * 融资融券类别
     * 
     * @param srpKindIn
     *            字段对应的参数值
     * 
     * @exception 异常
     * 
     * </pre>
     */
    public final void setSrpKind (String srpKindIn)
    {

        // 设置请求数据
        if (dataSet != null)
            {
                // Writes "srp_kind", which no getter here reads back. The reply side exposes
                // "srp_kind_code" and "srp_kind_name" instead.
                dataSet.addColumn("srp_kind");
                if (dataSet.getRowCount() == 0)
                    dataSet.getRowCount();
                dataSet.putString("srp_kind", srpKindIn);
            }
    }

    /**
     * <pre>
     * 预买入标志
     * 
     * @返回  字段对应的参数值
     * @exception 异常
     * 
     * </pre>
     */
    public final String getAdvanceBuyFlag ()
    {

        // 获取请求数据
        if (dataSet != null)
            {
                // Flags are returned as raw text, and this class gives no mapping for their
                // values.
                return dataSet.getString("advance_buy_flag");
            }
        else
            return "";
    }

    /**
     * <pre>
     * 提前还款费率
     * 
     * @返回  字段对应的参数值
     * @exception 异常
     * 
     * </pre>
     */
    public final String getAdvRate ()
    {

        // 获取请求数据
        if (dataSet != null)
            {
                return dataSet.getString("adv_rate");
            }
        else
            return "";
    }

    /**
     * <pre>
     * 实际还款日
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
                return dataSet.getString("date_back");
            }
        else
            return "";
    }

    /**
     * <pre>
     * 延续标志
     * 
     * @返回  字段对应的参数值
     * @exception 异常
     * 
     * </pre>
     */
    public final String getDelayFlag ()
    {

        // 获取请求数据
        if (dataSet != null)
            {
                return dataSet.getString("delay_flag");
            }
        else
            return "";
    }

    /**
     * <pre>
     * 下限日期
     * 
     * @返回  字段对应的参数值
     * @exception 异常
     * 
     * </pre>
     */
    public final String getDownLimitDate ()
    {

        // 获取请求数据
        if (dataSet != null)
            {
                return dataSet.getString("down_limit_date");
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

}
